/*
 * Lists UsefulLink entries in the platform's one-line list row, showing each link's name.
 */
package com.sydafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydafen.model.UsefulLink;

import java.util.List;

/**
 * Useful-link rows showing each link's name.
 */
public class UsefulLinkAdapter extends ArrayAdapter<UsefulLink> {

	public UsefulLinkAdapter(Context context, List<UsefulLink> links) {
		super(context, android.R.layout.simple_list_item_1, links);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or recycles the row, whose root is a TextView, and fills it with
		// toString text, which is then replaced by the link name.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).link_name);
		return row;
	}
}
