/*
 * getCount and getItem read the list handed to the constructor, and getView fills a recycled or
 * newly inflated row with that item's title.
 */
package com.fennero.marak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each NavDrawerItem's title in a drawer_list_item row. Positions are the ones displayView
 * switches on.
 */
public class NavDrawerListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<NavDrawerItem> navDrawerItems;

	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		// The list is kept by reference, so items the caller adds later show up once the adapter
		// is told its data changed.
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a row the list has no recycled view for is inflated; attachToRoot false lets the
		// list attach the row itself.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
		}
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		txtTitle.setText(navDrawerItems.get(position).getTitle());
		return convertView;
	}
}
