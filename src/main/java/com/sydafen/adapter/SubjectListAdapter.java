/*
 * Shows each SubjectBean of a list as one row whose text is the subject's name.
 */
package com.sydafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydafen.model.SubjectBean;

import java.util.List;

/**
 * Subject rows; the row layout is a single TextView showing the subject's name.
 */
public class SubjectListAdapter extends ArrayAdapter<SubjectBean> {

	/**
	 * Kept because getView inflates rows itself rather than letting ArrayAdapter do it; the
	 * layout's root must be a TextView, since every row is cast to one.
	 */
	int layoutId;

	public SubjectListAdapter(Context context, int layoutResourceId, List<SubjectBean> subjectList) {
		super(context, layoutResourceId, subjectList);
		this.layoutId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only a new row is inflated, without attaching it to the
		// parent, because the list view adds it.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		((TextView) convertView).setText(getItem(position).getName());
		return convertView;
	}
}
