/*
 * Lists past test results, one row per Test, showing the chapters covered, the date, the score as
 * a percentage and the time taken. The list starts empty and is supplied through setTestList,
 * which replaces the reference rather than copying it. getCount and getView both read that list,
 * and getView reuses rows through a holder and formats each Test's fields into four text views.
 */
package com.sydafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydafen.model.Test;
import com.sydafen.nismequitysales.R;
import com.sydafen.nismequitysales.YourPerformance;

import java.util.ArrayList;
import java.util.List;

public class PerformanceListAdapter extends BaseAdapter
{

	private LayoutInflater inflater=null;
	List<Test> testList = new ArrayList<Test>();
	
	public class PerformanceItemViewHolder
	{
		TextView tv_chapter_name;
		TextView tv_date;
		TextView tv_marks_obtained;
		TextView tv_time_taken;
	}
	
	
	public void PerformanceListAdapter()
	{
		
	}
	
	public PerformanceListAdapter(YourPerformance activity) 
	{
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		try
		{
			return testList.size();
		}
		catch(Exception e)
		{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		PerformanceItemViewHolder holder;
		if(convertView==null) 
		{
			holder = new PerformanceItemViewHolder();
			convertView = inflater.inflate(R.layout.perfomance_list_item, parent,false);
			holder.tv_chapter_name = (TextView) convertView.findViewById(R.id.tv_chapter_name);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tv_marks_obtained = (TextView) convertView.findViewById(R.id.tv_marks_obtained);
			holder.tv_time_taken = (TextView) convertView.findViewById(R.id.tv_time_taken);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PerformanceItemViewHolder) convertView.getTag();
		}
		
		Test test = getTestList().get(position);
		
		// Join chapter names, truncating after the fifth one
		String chaper_names  = "";
		for (int i = 0; i < test.getChapter_names().size(); i++) 
		{
			if (i == 0) 
			{
				chaper_names = test.getChapter_names().get(i);
			}
			else 
			{
				chaper_names = chaper_names+", "+test.getChapter_names().get(i);
			}
			// With seven names the loop stops at the fifth and gives "A, B, C, D, E...". With
			// exactly five names, i == 4 is also the last index, so no ellipsis is added.
			if (i == 4 && i < test.getChapter_names().size()-1) 
			{
				chaper_names = chaper_names+"...";
				break;
			}
		}
		
		holder.tv_chapter_name.setText(chaper_names);
		holder.tv_time_taken.setText(test.getTimerequired());
		// The score is divided by the total in double arithmetic: a sum of 7 out of 9 gives
		// 77.777..., shown as "77.78%". A total of zero gives Infinity or NaN instead of throwing.
		double marks = (test.getSum()*100.0)/ (double)test.getTesttotalscore();
		holder.tv_marks_obtained.setText(String.format("%.2f", marks)+"%");
		holder.tv_date.setText(test.getTestdate());
		
		return convertView;
	}

	public List<Test> getTestList() 
	{
		return testList;
	}

	public void setTestList(List<Test> testList) 
	{
		this.testList = testList;
	}

}
