/*
 * Binds each RealQuickCount3 item to a row of real_tps_layout with a name, a profile photo, a
 * proof photo, an unverified badge and three formatted candidate tallies. getView splits the full
 * screen width from the shared MultiplierSize instance into a profile half and a results half, and
 * sizes the photos, badge and tally rows through getNewSize. The adapter's ImageLoader displays
 * both photo URLs. Tapping either photo opens PhotoViewer with that photo's URL; the row itself
 * has no click handler. The total views receive text but are hidden on every bind.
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

import com.fennero.dev.lazy.ImageLoader;
import com.fennero.marak.MultiplierSize;
import com.fennero.marak.PhotoViewer;
import com.fennero.marak.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RealQuickCountTPSAdapter  extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private ArrayList<RealQuickCount3> mallItem;
    TextView dataNama,tvPaslon1,tvPaslon2,tvPaslon3,tvTotal;
    TextView tvPaslon1Title,tvPaslon2Title,tvPaslon3Title,tvTotalTitle;
    /**
     * One ImageLoader per adapter, built from the activity in the constructor and used for every
     * row's two photos.
     */
    ImageLoader imageLoader;
    RelativeLayout rlNama,rlHasil,rlHasilInti,rlProfile;
    ImageView ivBukti,ivProfile,ivUnVerified;
    
    String keterangan = "";
    /**
     * Builds the ImageLoader and registers the activity on the shared MultiplierSize instance.
     * keterangan is stored only.
     */
    public RealQuickCountTPSAdapter(String keterangan,Activity activity, ArrayList<RealQuickCount3> mallItem) {
        this.activity = activity;
        this.mallItem = mallItem;
        this.keterangan = keterangan;
        imageLoader = new ImageLoader(activity);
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
        // A recycled row keeps the previous item's images, texts and badge state, so all of them
        // are assigned again below.
        if(convertView == null){
        	LayoutInflater mInflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = mInflater.inflate(R.layout.real_tps_layout, null);
        } else {
        	rowView=convertView;
        }

        
		
        // Unlike the list adapters, this uses the full screen width with no margin taken off,
        // split into two halves below.
        int width = MultiplierSize.getInstance().getScreenWidth();
        
        dataNama = (TextView) rowView.findViewById(R.id.dataNama);
    	ivBukti = (ImageView) rowView.findViewById(R.id.ivBukti);
    	ivProfile = (ImageView) rowView.findViewById(R.id.ivProfile);
    	ivUnVerified = (ImageView) rowView.findViewById(R.id.ivUnVerified);
    	
    	tvPaslon1 = (TextView) rowView.findViewById(R.id.tvPaslon1);
    	tvPaslon2 = (TextView) rowView.findViewById(R.id.tvPaslon2);
    	tvPaslon3 = (TextView) rowView.findViewById(R.id.tvPaslon3);
    	tvTotal = (TextView) rowView.findViewById(R.id.tvTotal);
    	
    	tvPaslon1Title = (TextView) rowView.findViewById(R.id.tvPaslon1Title);
    	tvPaslon2Title = (TextView) rowView.findViewById(R.id.tvPaslon2Title);
    	tvPaslon3Title = (TextView) rowView.findViewById(R.id.tvPaslon3Title);
    	tvTotalTitle = (TextView) rowView.findViewById(R.id.tvTotalTitle);
    	
    	// The total and its title are hidden on every bind, though the total still receives its
    	// text further down.
    	tvTotal.setVisibility(View.GONE);
    	tvTotalTitle.setVisibility(View.GONE);
    	
    	rlProfile = (RelativeLayout) rowView.findViewById(R.id.rlProfile);
    	rlNama = (RelativeLayout) rowView.findViewById(R.id.rlNama);
    	rlHasil = (RelativeLayout) rowView.findViewById(R.id.rlHasil);
    	rlHasilInti = (RelativeLayout) rowView.findViewById(R.id.rlHasilInti);
    	
    	
    	
        LayoutParams rlNamaP = (LayoutParams) rlNama.getLayoutParams();
        LayoutParams rlProfileP = (LayoutParams) rlProfile.getLayoutParams();
        LayoutParams ivProfileP = (LayoutParams) ivProfile.getLayoutParams();
        LayoutParams ivBuktiP = (LayoutParams) ivBukti.getLayoutParams();
        LayoutParams rlHasilP = (LayoutParams) rlHasil.getLayoutParams();
        LayoutParams rlHasilIntiP = (LayoutParams) rlHasilInti.getLayoutParams();
       

        LayoutParams tvPaslon1TitleP = (LayoutParams) tvPaslon1Title.getLayoutParams();
        LayoutParams tvPaslon2TitleP = (LayoutParams) tvPaslon2Title.getLayoutParams();
        LayoutParams tvPaslon3TitleP = (LayoutParams) tvPaslon3Title.getLayoutParams();
        LayoutParams tvTotalTitleP = (LayoutParams) tvTotalTitle.getLayoutParams();
        
        
        LayoutParams tvPaslon1P = (LayoutParams) tvPaslon1.getLayoutParams();
        LayoutParams tvPaslon2P = (LayoutParams) tvPaslon2.getLayoutParams();
        LayoutParams tvPaslon3P = (LayoutParams) tvPaslon3.getLayoutParams();
        LayoutParams tvTotalP = (LayoutParams) tvTotal.getLayoutParams();
        
        LayoutParams ivUnVerifiedP = (LayoutParams) ivUnVerified.getLayoutParams();
        
        
        
        // Half the screen width by integer division, e.g. 720 gives 360; Math.floor does not
        // change an int result. The results block below gets the same half.
        rlProfileP.width = (int)Math.floor(width/2);
        rlProfile.setPadding(MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(15), MultiplierSize.getInstance().getNewSize(10));
        rlNamaP.leftMargin = MultiplierSize.getInstance().getNewSize(15);
        
        
        ivProfileP.width = MultiplierSize.getInstance().getNewSize(80);
        ivProfileP.height = MultiplierSize.getInstance().getNewSize(80);
        
        ivBuktiP.width = MultiplierSize.getInstance().getNewSize(80);
        ivBuktiP.height = MultiplierSize.getInstance().getNewSize(80);
        
        
        // Each tally and its title get the same height, getNewSize(30), so a value and its title
        // have equal heights.
        tvPaslon1P.height = MultiplierSize.getInstance().getNewSize(30);
        tvPaslon2P.height = MultiplierSize.getInstance().getNewSize(30);
        tvPaslon3P.height = MultiplierSize.getInstance().getNewSize(30);
        tvTotalP.height = MultiplierSize.getInstance().getNewSize(30);
        
        tvPaslon1TitleP.height = MultiplierSize.getInstance().getNewSize(30);
        tvPaslon2TitleP.height = MultiplierSize.getInstance().getNewSize(30);
        tvPaslon3TitleP.height = MultiplierSize.getInstance().getNewSize(30);
        tvTotalTitleP.height = MultiplierSize.getInstance().getNewSize(30);
        
        ivUnVerifiedP.topMargin = MultiplierSize.getInstance().getNewSize(10);
        ivUnVerifiedP.width = MultiplierSize.getInstance().getNewSize(150);
        ivUnVerifiedP.height = MultiplierSize.getInstance().getNewSize(50);
        
        rlHasilP.width = (int)Math.floor(width/2);
        rlHasil.setPadding(MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(5), 
        		MultiplierSize.getInstance().getNewSize(10), MultiplierSize.getInstance().getNewSize(5));
        
        dataNama.setText(mallItem.get(position).getName());
        // DisplayImage is given the URL and the target view. The profile photo goes into ivProfile
        // and the getTabulasi image into ivBukti.
        imageLoader.DisplayImage(mallItem.get(position).getProfile(), ivProfile);
        imageLoader.DisplayImage(mallItem.get(position).getTabulasi(), ivBukti);
        // Only a verify value of 0 shows the unverified badge; any other value hides it. Both
        // branches are needed because a recycled row may still show the badge.
        if(mallItem.get(position).getVerify() == 0){
        	ivUnVerified.setVisibility(View.VISIBLE);
        }else{
        	ivUnVerified.setVisibility(View.GONE);
        }
        
        // Thousands grouping uses the default locale's separator, e.g. 1234567 shows as 1,234,567
        // where that separator is a comma.
        DecimalFormat formatter = new DecimalFormat("#,###,###");  
    	//PASLON 1
        tvPaslon1.setText(formatter.format(mallItem.get(position).getPaslon1()));
        
        //PASLON 2
        tvPaslon2.setText(formatter.format(mallItem.get(position).getPaslon2()));
        
        //PASLON 3
        tvPaslon3.setText(formatter.format(mallItem.get(position).getPaslon3()));
        
        // The total is shown ungrouped by string concatenation, unlike the three tallies.
        tvTotal.setText(mallItem.get(position).getTotal()+"");
        
        
        dataNama.setTypeface(null, Typeface.BOLD);
        tvPaslon1.setTypeface(null, Typeface.BOLD);
        tvPaslon2.setTypeface(null, Typeface.BOLD);
        tvPaslon3.setTypeface(null, Typeface.BOLD);
        tvTotal.setTypeface(null, Typeface.BOLD);
        
        // The listener captures position and reads mallItem at click time, so it opens whatever
        // item is at that index when tapped.
        ivBukti.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		          String url = mallItem.get(position).getTabulasi();
				 
				 // PhotoViewer gets the image URL under the "url" extra, the same extra the
				 // profile listener below sends.
				 Intent intent = new Intent(activity,PhotoViewer.class);
				 intent.putExtra("url", url);
				 activity.startActivity(intent);
				 
			}
        });
        
        ivProfile.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		          String url = mallItem.get(position).getProfile();
				 
				 Intent intent = new Intent(activity,PhotoViewer.class);
				 intent.putExtra("url", url);
				 activity.startActivity(intent);
			}
        });
        
    
        return rowView;
    }
}
