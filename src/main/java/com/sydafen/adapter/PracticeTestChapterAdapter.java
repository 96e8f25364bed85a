/*
 * Builds the rows of a practice-test chapter list, each with the chapter name and a button whose
 * label depends on the row's position and on whether premium is held. Premium status is read from
 * SydafenApplication.isPremium once, in the constructor, so only a new adapter sees a later
 * change. For paid rows, the button's visibility is read from the "prefs" shared preferences on
 * every getView call. A single holder field is reassigned on each getView and only means something
 * during that call.
 */
package com.sydafen.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sydafen.inapputil.IabHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.RegChapterBean;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;

import java.util.List;

public class PracticeTestChapterAdapter extends BaseAdapter{

	List<ChapterBean> chaptersList = null ;
	List<RegChapterBean> regChapList ; 
	Context ctx ;
	ViewHolder viewHolder = null ;
	LayoutInflater lInflater;
	
	IabHelper mHelper;
	
	SharedPreferences sharedPreferences;
	boolean is_infinite_test_bought;

	boolean mIsPremium ;
	
	public PracticeTestChapterAdapter(Context context,List<ChapterBean> chaptersList, List<RegChapterBean> regChapList){
		this.ctx = context ;
		this.chaptersList = chaptersList ;
		this.regChapList=regChapList;	  		
		
		lInflater = (LayoutInflater) ctx
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		sharedPreferences = ctx.getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
		

		is_infinite_test_bought = SydafenApplication.isPremium;

	}
	@Override
	public int getCount() {
		return chaptersList.size();
	}

	@Override
	public Object getItem(int position) {
		return chaptersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf matches by equals, so the result is the position itself unless an earlier
		// element equals this one.
		return chaptersList.indexOf(getItem(position));
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		if (v == null) {
			viewHolder = new ViewHolder();
			v = lInflater.inflate(R.layout.custom_pract_chap_item, parent, false);
			viewHolder.chname=(TextView)v.findViewById(R.id.chname);
			viewHolder.quesCount=(TextView)v.findViewById(R.id.quescount);
			viewHolder.btnpay=(Button)v.findViewById(R.id.btnPay);	
			v.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) v.getTag();		
		}
			 ChapterBean objAll;
			 
			 // The first three chapters are free
			 if (pos < 3) {
				objAll=chaptersList.get(pos);
				viewHolder.chname.setText(objAll.getChname());
				viewHolder.btnpay.setText("Start Free Practice");
				if(is_infinite_test_bought){
					viewHolder.btnpay.setText("Start Practicing");
				}
				
			} else {
				// Every pass of the loop writes the same name and label. A non-empty list
				// therefore gives "Start Practicing" or the buy label by the premium flag alone,
				// while an empty list always gives the buy label.
				if(regChapList.size()!= 0){
					for(RegChapterBean objReg:regChapList){
						objReg.getChapterid();
						
						if(is_infinite_test_bought){
							objAll=chaptersList.get(pos);
							viewHolder.chname.setText(objAll.getChname());
							viewHolder.btnpay.setText("Start Practicing");
						}else{
							objAll=chaptersList.get(pos);
							viewHolder.chname.setText(objAll.getChname());
							viewHolder.btnpay.setText("Buy Premium to Start Practicing");
						}

					}
				}else{
					objAll=chaptersList.get(pos);
					viewHolder.chname.setText(objAll.getChname());
					viewHolder.btnpay.setText("Buy Premium to Start Practicing");
				}
				// Only rows from the fourth on have their button hidden or shown here, by the
				// boolean stored under the infinite-test SKU key, which defaults to false.
				if(sharedPreferences.getBoolean(SydafenApplication.infinit_test_sku, false))
				{
					viewHolder.btnpay.setVisibility(View.GONE);
				}else{
					viewHolder.btnpay.setVisibility(View.VISIBLE);
				}
			}
		return v;
	}

	class ViewHolder
	{
		TextView chname,quesCount;
		Button btnpay;
	}
}
