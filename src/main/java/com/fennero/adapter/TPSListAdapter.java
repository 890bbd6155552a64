/*
 * Binds a list of TPSItem rows to a list view, showing each row's TPS number and saksi count in
 * two text views. The constructor stores the activity and the list, and registers the activity
 * with the MultiplierSize singleton. getView later asks that singleton for the screen width and
 * scaled heights. Each call reuses a recycled row view when one is offered, resizes both text
 * views, and picks the saksi cell's text colour and background from the count.
 */
package com.fennero.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennero.marak.MultiplierSize;
import com.fennero.marak.R;

import java.util.ArrayList;

public class TPSListAdapter extends BaseAdapter {
	private Context mContext;
	private Activity activity;
	/**
	 * Kept by reference, not copied, so later changes to the caller's list show up in getCount and
	 * getView.
	 */
	private ArrayList<TPSItem> mallItem;
	
	/**
	 * Reassigned on every getView call, so these point only at the row bound most recently.
	 */
	TextView tvTPS;
	TextView tvSaksi;
	
	public TPSListAdapter(Activity activity, ArrayList<TPSItem> tpsItems) {
		this.activity = activity;
		mallItem = tpsItems;
		
		// Must run before any getView call, since getView reads screen width and scaled sizes from
		// this singleton.
		MultiplierSize.getInstance().setActivity(this.activity);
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
		// The id is just the position, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int itemPosition, View convertView, ViewGroup parent) {
		final int position = itemPosition;
		View vi = convertView;
		int totalSaksi = 0;
		String tps = "";
		// Inflates a fresh row only when the list offers no recycled view; otherwise the old row
		// is rebound.
		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.tps_list_layout, null);
		}

		int screenWidth = MultiplierSize.getInstance().getScreenWidth();
		
		// <editor-fold defaultstate="collapsed" desc="View Object">
		tvTPS = (TextView)vi.findViewById(R.id.tvTPS);
		tvSaksi = (TextView)vi.findViewById(R.id.tvSaksi);
		// </editor-fold>

		// <editor-fold defaultstate="collapsed" desc="Set View Layout">
		RelativeLayout.LayoutParams layVis_tvTPS = (android.widget.RelativeLayout.LayoutParams) tvTPS
				.getLayoutParams();
		
		RelativeLayout.LayoutParams layVis_tvSaksi = (android.widget.RelativeLayout.LayoutParams) tvSaksi
				.getLayoutParams();
		
		// Each text view takes a fifth of the screen width; for example, 1080 px gives 216 px.
		int width = screenWidth / 5;
		
		layVis_tvTPS.width = width;
		layVis_tvSaksi.width = width;
		
		// The base height 45 goes through getNewSize for the current screen.
		layVis_tvTPS.height = MultiplierSize.getInstance().getNewSize(45);
		layVis_tvSaksi.height = MultiplierSize.getInstance().getNewSize(45);
		// </editor-fold>

		totalSaksi = mallItem.get(position).getSaksi();
		// %03d pads to at least three digits: 7 gives "007", 1234 stays "1234", and -5 gives
		// "-05".
		tps = String.format("%03d", mallItem.get(position).getTPS());

		tvTPS.setText(tps);
		tvSaksi.setText(totalSaksi + "");
		
		// Picks a style by count. 0 gets grey text on listcolor, 1 to 4 get white text on
		// listcolor1 to listcolor4, and 5 or more get white text on listcolor5. A negative count
		// matches no branch, so a recycled row keeps its previous colours.
		if (totalSaksi == 0) {
			tvSaksi.setTextColor(Color.parseColor("#8b959e"));
			// setBackground exists only from API 16; older devices use setBackgroundDrawable with
			// the same drawable.
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor));
			}
		} else if (totalSaksi == 1) {
			tvSaksi.setTextColor(Color.parseColor("#ffffff"));
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor1));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor1));
			}
		} else if (totalSaksi == 2) {
			tvSaksi.setTextColor(Color.parseColor("#ffffff"));
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor2));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor2));
			}
		} else if (totalSaksi == 3) {
			tvSaksi.setTextColor(Color.parseColor("#ffffff"));
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor3));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor3));
			}
		} else if (totalSaksi == 4) {
			tvSaksi.setTextColor(Color.parseColor("#ffffff"));
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor4));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor4));
			}
		} else if (totalSaksi >= 5) {
			tvSaksi.setTextColor(Color.parseColor("#ffffff"));
			if (Build.VERSION.SDK_INT >= 16) {
				tvSaksi.setBackground(activity.getResources().getDrawable(
						R.drawable.listcolor5));
			} else {
				tvSaksi.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.listcolor5));
			}
		}

		return vi;
	}

}
