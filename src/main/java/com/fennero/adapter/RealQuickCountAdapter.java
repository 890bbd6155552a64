/*
 * Binds each RealQuickCount1 item to a row of real_list_layout showing its name, a reported/total
 * TPS count and three formatted candidate tallies. getView reuses a recycled row when one is given
 * and sizes the columns from the screen width of the shared MultiplierSize instance, then fills
 * the texts. The item id rides in the name view's hint. A click on the row reads that id back and,
 * depending on the keterangan string given to the constructor, opens the Kota, Kecamatan or
 * Kelurahan activity with that id and name.
 */
package com.fennero.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;
import com.fennero.marak.RealQuickCountKecamatan;
import com.fennero.marak.RealQuickCountKelurahan;
import com.fennero.marak.RealQuickCountKota;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RealQuickCountAdapter extends BaseAdapter {
	private Context mContext;
    private Activity activity;
    private ArrayList<RealQuickCount1> mallItem;
    /**
     * These view fields are reassigned on every getView call, so between calls they refer only to
     * the views of the row bound last.
     */
    TextView dataNama,dataTPS,tvPaslon1,tvPaslon2,tvPaslon3;
    RelativeLayout rlNama,rlHasil,rldataTPS;
    ImageView panah;
    String keterangan = "";
    /**
     * Registers the activity with the shared MultiplierSize instance before any row is sized.
     * keterangan selects what a row click opens: "all", "kota" or "kecamatan".
     */
    public RealQuickCountAdapter(String keterangan,Activity activity, ArrayList<RealQuickCount1> mallItem) {
        this.activity = activity;
        this.mallItem = mallItem;
        this.keterangan = keterangan;
        MultiplierSize.getInstance().setActivity(activity);
    }

    @Override
    public int getCount() {
        return mallItem.size();
    }

    @Override
    public Object getItem(int position) {
        return mallItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        // A recycled convertView still carries the previous item's values, so every text, width
        // and listener is set again below.
        if(convertView == null){
        	LayoutInflater mInflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = mInflater.inflate(R.layout.real_list_layout, null);
        } else {
        	rowView=convertView;
        }

        
		
        // The usable width is the screen width less getNewSize(30). For example, a 720 screen with
        // getNewSize(30) = 30 gives 690, which is later split into two 345 halves and three 230
        // columns.
        int width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
        
    	dataNama = (TextView) rowView.findViewById(R.id.dataNama);
    	dataTPS =(TextView) rowView.findViewById(R.id.dataTPS);
    	tvPaslon1 = (TextView) rowView.findViewById(R.id.tvPaslon1);
    	tvPaslon2 = (TextView) rowView.findViewById(R.id.tvPaslon2);
    	tvPaslon3 = (TextView) rowView.findViewById(R.id.tvPaslon3);
    	rlNama = (RelativeLayout) rowView.findViewById(R.id.rlNama);
    	rlHasil = (RelativeLayout) rowView.findViewById(R.id.rlHasil);
    	rldataTPS = (RelativeLayout) rowView.findViewById(R.id.rldataTPS);
    	panah = (ImageView) rowView.findViewById(R.id.panah);
    	
        LayoutParams rlNamaP = (LayoutParams) rlNama.getLayoutParams();
        LayoutParams rlHasilP = (LayoutParams) rlHasil.getLayoutParams();
        LayoutParams dataNamaP = (LayoutParams) dataNama.getLayoutParams();
        LayoutParams dataTPSP = (LayoutParams) dataTPS.getLayoutParams();
        LayoutParams tvPaslon1P = (LayoutParams) tvPaslon1.getLayoutParams();
        LayoutParams tvPaslon2P = (LayoutParams) tvPaslon2.getLayoutParams();
        LayoutParams tvPaslon3P = (LayoutParams) tvPaslon3.getLayoutParams();
        LayoutParams rldataTPSP = (LayoutParams) rldataTPS.getLayoutParams();
        LayoutParams panahP = (LayoutParams) panah.getLayoutParams();
        
        rlNamaP.width = width;
        rlHasilP.width = width;
        
        dataNama.setText(mallItem.get(position).getName());
        // the hint carries the item id, read back when the row is clicked
        dataNama.setHint(mallItem.get(position).getID()+"");
        
        // Shows reported over total, e.g. 12 and 40 give "12/40 TPS".
        dataTPS.setText(mallItem.get(position).getMasukTPS() + "/" + mallItem.get(position).getTotalTPS() + " TPS");
        
        dataNama.setTypeface(null, Typeface.BOLD);
        dataTPS.setTypeface(null, Typeface.BOLD);
        // width/2 is already integer division, so Math.floor changes nothing; 691 gives 345.
        dataNamaP.width = (int)Math.floor(width/2);
        rldataTPSP.width = (int)Math.floor(width/2);
        
        dataNama.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        rldataTPS.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        panahP.width = MultiplierSize.getInstance().getNewSize(30);
        panahP.height = MultiplierSize.getInstance().getNewSize(30);
        panahP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        
        // From here width holds a third of the usable width, one equal column per candidate. 690
        // gives 230, and 691 also gives 230 with the leftover pixel dropped.
        width = (int)Math.floor(width/3);
        
        tvPaslon1P.width = width;
        tvPaslon2P.width = width;
        tvPaslon3P.width = width;
        
        tvPaslon1.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        tvPaslon2.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        tvPaslon3.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        
        
        // Groups digits by thousands with the default locale's grouping separator, so 1234567
        // shows as 1,234,567 where that separator is a comma.
        DecimalFormat formatter = new DecimalFormat("#,###,###");  
    	String Paslon1 = formatter.format(mallItem.get(position).getPaslon1());
    	String Paslon2 = formatter.format(mallItem.get(position).getPaslon2());
    	String Paslon3 = formatter.format(mallItem.get(position).getPaslon3());
    	
        //PASLON 1
        tvPaslon1.setText(Paslon1);
        
        //PASLON 2
        tvPaslon2.setText(Paslon2);
        
        //PASLON 3
        tvPaslon3.setText(Paslon3);
    	
        // A new listener replaces any earlier one on a recycled row, so a click follows the item
        // bound in this call.
        rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		         // Looks the name view up from the clicked row rather than using the dataNama
		         // field, which may by then point at another row.
		         TextView dataNama = (TextView) v.findViewById(R.id.dataNama); 
				 // Parses back the id stored in the hint. This works only while getID() yields the
				 // text of an int; otherwise parseInt throws NumberFormatException.
				 int id = Integer.parseInt(dataNama.getHint()+"");
				 String nama = dataNama.getText().toString();
				 // Any keterangan other than the three handled values makes the click do nothing.
				 if(keterangan.equals("all")){
					 Intent intent = new Intent(activity,RealQuickCountKota.class);
					 intent.putExtra("id", id);
					 intent.putExtra("nama", nama);
					 activity.startActivity(intent);
				 }else if(keterangan.equals("kota")){
					 Intent intent = new Intent(activity,RealQuickCountKecamatan.class);
					 intent.putExtra("id", id);
					 intent.putExtra("nama", nama);
					 activity.startActivity(intent);
				 }else if(keterangan.equals("kecamatan")){
					 Intent intent = new Intent(activity,RealQuickCountKelurahan.class);
					 intent.putExtra("id", id);
					 intent.putExtra("nama", nama);
					 activity.startActivity(intent);
				 }
			}
        });
        
    
        return rowView;
    }
}
