/*
 * Supplies grid cells that pair the title and the icon at the same index of two parallel arrays.
 * getCount follows the titles array, so the icons array must be at least as long or getView fails
 * with an index error. getView inflates a cell with a holder for its two views, or reuses a cell
 * and rebinds both views from position.
 */
package com.sydafen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydafen.nismequitysales.R;

public class MenuGrid extends BaseAdapter{
	
	private Context homeContext;
	private final String[] menuTitles;
	private final int[] menuImages;
	public MenuGrid(Context homeContext, String[] menuTitles, int[] menuImages) {
		this.homeContext = homeContext;
		this.menuImages = menuImages;
		this.menuTitles = menuTitles;
	}
	
	private class ViewHolder{
		TextView menuTitle;
		ImageView menuIcon;
	}

	@Override
	public int getCount() {
		return this.menuTitles.length;
	}

	/**
	 * No item object is exposed, and getItemId returns 0 for every cell, so callers can only go by
	 * position.
	 */
	@Override
	public Object getItem(int index) {
		
		return null;
	}
	
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		
		LayoutInflater inflater = (LayoutInflater) homeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		if(convertView == null){
			ViewHolder view;
			
			// The cell is inflated without a parent, so its root layout parameters are not
			// resolved against the grid.
			grid = inflater.inflate(R.layout.menugrid_item, null);
			view = new ViewHolder();
			
			view.menuTitle = (TextView) grid.findViewById(R.id.tvMenuTitle);
			view.menuIcon = (ImageView) grid.findViewById(R.id.menuImage);
			view.menuIcon.setImageResource(menuImages[position]);
			view.menuTitle.setText(menuTitles[position]);
			grid.setTag(view);
		}else{
			// A recycled cell is bound again to the entry at position.
			ViewHolder tag = (ViewHolder) convertView.getTag();
			grid = convertView;
			tag.menuIcon.setImageResource(menuImages[position]);
			tag.menuTitle.setText(menuTitles[position]);
		}
		
	   return grid;
	}
	

}
