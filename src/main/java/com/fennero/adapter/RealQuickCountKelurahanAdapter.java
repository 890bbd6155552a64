/*
 * Binds each RealQuickCount2 item to a row of the same real_list_layout, but hides the rlNama
 * block and shows rlNama2 instead, so no TPS count column appears. getView reuses a recycled row
 * when given. It sizes the name block and three candidate columns from the screen width held by
 * the shared MultiplierSize instance, and shows each tally with thousands grouping. The item id is
 * kept in the name view's hint. A row click reads it back and always opens RealQuickCountTPS with
 * that id and the shown name.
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
import com.fennero.marak.RealQuickCountTPS;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RealQuickCountKelurahanAdapter  extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private ArrayList<RealQuickCount2> mallItem;
    TextView dataNama2,tvPaslon1,tvPaslon2,tvPaslon3;
    RelativeLayout rlNama,rlNama2,rlHasil;
    ImageView panah2;
    String keterangan = "";
    /**
     * Registers the activity with the shared MultiplierSize instance before any row is sized.
     * keterangan is kept, but the click target here does not depend on it.
     */
    public RealQuickCountKelurahanAdapter(String keterangan,Activity activity, ArrayList<RealQuickCount2> mallItem) {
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
        // A recycled row still shows the previous item, so every text, visibility, size and
        // listener is set again below.
        if(convertView == null){
        	LayoutInflater mInflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = mInflater.inflate(R.layout.real_list_layout, null);
        } else {
        	rowView=convertView;
        }

        
		
        // The usable width is the screen width minus getNewSize(30); e.g. 720 minus 30 gives 690.
        int width = MultiplierSize.getInstance().getScreenWidth() - MultiplierSize.getInstance().getNewSize(30);
        
        dataNama2 = (TextView) rowView.findViewById(R.id.dataNama2);
    	tvPaslon1 = (TextView) rowView.findViewById(R.id.tvPaslon1);
    	tvPaslon2 = (TextView) rowView.findViewById(R.id.tvPaslon2);
    	tvPaslon3 = (TextView) rowView.findViewById(R.id.tvPaslon3);
    	rlNama = (RelativeLayout) rowView.findViewById(R.id.rlNama);
    	rlNama2 = (RelativeLayout) rowView.findViewById(R.id.rlNama2);
    	rlHasil = (RelativeLayout) rowView.findViewById(R.id.rlHasil);
    	
    	panah2 = (ImageView) rowView.findViewById(R.id.panah2);
    	
    	// Setting both visibilities keeps the alternate name block shown, whatever state the
    	// layout or a recycled row was in.
    	rlNama.setVisibility(View.GONE);
    	rlNama2.setVisibility(View.VISIBLE);
    	
        LayoutParams rlNamaP = (LayoutParams) rlNama.getLayoutParams();
        LayoutParams rlNama2P = (LayoutParams) rlNama2.getLayoutParams();
        LayoutParams rlHasilP = (LayoutParams) rlHasil.getLayoutParams();
        LayoutParams dataNamaP2 = (LayoutParams) dataNama2.getLayoutParams();
        LayoutParams tvPaslon1P = (LayoutParams) tvPaslon1.getLayoutParams();
        LayoutParams tvPaslon2P = (LayoutParams) tvPaslon2.getLayoutParams();
        LayoutParams tvPaslon3P = (LayoutParams) tvPaslon3.getLayoutParams();
        LayoutParams panahP = (LayoutParams) panah2.getLayoutParams();
        
        
        
        rlNama2P.width = width;
        rlHasilP.width = width;
        
        // The shown name gets a "TPS " prefix, e.g. "TPS 5" for name 5. That prefixed text is what
        // the click passes on as "nama".
        dataNama2.setText("TPS "+mallItem.get(position).getName());
        // the hint carries the item id, read back when the row is clicked
        dataNama2.setHint(mallItem.get(position).getID()+"");
        
        dataNama2.setTypeface(null, Typeface.BOLD);
        
        dataNama2.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        panahP.width = MultiplierSize.getInstance().getNewSize(30);
        panahP.height = MultiplierSize.getInstance().getNewSize(30);
        panahP.leftMargin = MultiplierSize.getInstance().getNewSize(10);
        
        // Three equal candidate columns share the usable width by integer division, so 690 gives
        // 230 each and 691 also gives 230.
        width = (int)Math.floor(width/3);
        
        tvPaslon1P.width = width;
        tvPaslon2P.width = width;
        tvPaslon3P.width = width;
        
        tvPaslon1.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        tvPaslon2.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        tvPaslon3.setPadding(0, MultiplierSize.getInstance().getNewSize(10), 0, MultiplierSize.getInstance().getNewSize(10));
        
        
        // Thousands grouping uses the default locale's separator: 25000 shows as 25,000 where that
        // separator is a comma.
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
    	
        rowView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		         // Reads the view from the clicked row, not from the dataNama2 field, which holds
		         // whichever row was bound last.
		         TextView dataNama = (TextView) v.findViewById(R.id.dataNama2); 
				 // The id comes back from the hint set above. parseInt throws
				 // NumberFormatException if getID() did not yield the text of an int.
				 int id = Integer.parseInt(dataNama.getHint()+"");
				 String nama = dataNama.getText().toString();
				 
				 Intent intent = new Intent(activity,RealQuickCountTPS.class);
				 intent.putExtra("id", id);
				 intent.putExtra("nama", nama);
				 activity.startActivity(intent);
				
			}
        });
        
    
        return rowView;
    }
}
