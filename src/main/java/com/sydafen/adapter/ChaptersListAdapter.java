/*
 * Shows chapters as checkable rows, one per ChapterBean, with each row holding the chapter's name
 * in the platform's multiple-choice list row. The ArrayAdapter base class holds the list and
 * supplies getItem, while getView inflates a new row or reuses an old one and binds the name into
 * it.
 */
package com.sydafen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.sydafen.model.ChapterBean;

import java.util.ArrayList;
import java.util.List;

public class ChaptersListAdapter extends ArrayAdapter<ChapterBean>
{
	ArrayList<ChapterBean> chaptersArrayList;
	List<ChapterBean> chaptersList = null ;
	View chaptersView ;
	Context ctx;
	int layoutId;
	public class ViewHolder
	{
		CheckedTextView chapterTitle ; 
	}
	public ChaptersListAdapter(Context context, int layoutResourceId,List<ChapterBean> chaptersList) 
	{
		
		super(context, layoutResourceId, chaptersList);
		this.ctx = context ;
		this.chaptersList = chaptersList ;
		this.layoutId = layoutResourceId ;
		// This is a separate list copied at construction, so later changes to the caller's list do
		// not show up in it.
		this.chaptersArrayList = new ArrayList<ChapterBean>();
		this.chaptersArrayList.addAll(chaptersList);
	}
	 
	private int position;
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ChapterBean chapter = this.getItem(position);
		ViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			// Colour and size are set only when a row is first inflated. A recycled row already
			// carries them, so only the text is rebound below.
			if(convertView == null){
				convertView = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, null);
				holder = new ViewHolder();
				holder.chapterTitle =(CheckedTextView) convertView.findViewById(android.R.id.text1);
				holder.chapterTitle.setTextColor(Color.parseColor("#BE482C"));
				holder.chapterTitle.setTextSize(12f);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
		holder.chapterTitle.setText(chapter.getChname());
		return convertView;
	}
	
	
}
