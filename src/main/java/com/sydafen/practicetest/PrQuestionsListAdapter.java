package com.sydafen.practicetest;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydafen.model.QuestionBean;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;

import java.util.ArrayList;
import java.util.List;

public class PrQuestionsListAdapter extends ArrayAdapter<QuestionBean> {

	List<QuestionBean> questionsList = null;
	Context ctx;
	int layoutId;
	ArrayList<QuestionBean> questionsArrayList;
	View chaptersView;
	private int position;
	int answered = 0;
	int correctAnswer = 0;

	public PrQuestionsListAdapter(Context context, int layoutResourceId,
			List<QuestionBean> objects) {
		super(context, layoutResourceId, objects);

		this.ctx = context;
		this.questionsList = objects;
		this.layoutId = layoutResourceId;

		questionsArrayList = new ArrayList<QuestionBean>();
		questionsArrayList.addAll(questionsList);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionBean question = getItem(position);
		LayoutInflater mInflater;
		ViewHolder holder;
		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		answered = PracticeQuesPagerAdapter.ques_data.get(position)
				.getAnswerSelected();

		correctAnswer = PracticeQuesPagerAdapter.ques_data.get(position)
				.getCorrectOption();

		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.question_list_on_navigation_drawer, null);

			holder = new ViewHolder();
			holder.questionTitle = (TextView) convertView
					.findViewById(R.id.customText1);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.questionTitle.setText("Qs " + (position + 1));
		holder.questionTitle.setTextColor(Color.parseColor("#BE482C"));
		holder.questionTitle.setTextSize(12);

		if (SydafenApplication.isTest) {
			if (PracticeQuesPagerAdapter.ques_data.get(position)
					.getMarkedForReview()) {
				holder.questionTitle
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								getContext().getResources().getDrawable(
										R.drawable.wronganswered), null);
			} else if (answered != (-1)) {
				holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(
						null, null,
						getContext().getResources().getDrawable(
								R.drawable.answered), null);
			} else {
				holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(
						null, null,
						getContext().getResources().getDrawable(
								R.drawable.unanswered), null);
			}

		} else if (SydafenApplication.is_solution) {

			// Correct options are 1-based, selected answers are 0-based
			if (answered == -1) {
				holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(
						null, null,
						getContext().getResources().getDrawable(
								R.drawable.unanswered), null);
			} else if (correctAnswer - 1 == answered) {
				holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(
						null, null,
						getContext().getResources().getDrawable(
								R.drawable.answered), null);
			} else if (correctAnswer - 1 != answered) {
				holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(
						null, null,
						getContext().getResources().getDrawable(
								R.drawable.wronganswered), null);
			}
		} else if (!SydafenApplication.isTest) {
			if (SydafenApplication.is_solution) {

			} else {
				if (PracticeQuesPagerAdapter.ques_data.get(position)
						.getMarkedForReview()) {
					holder.questionTitle
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									getContext()
											.getResources()
											.getDrawable(R.drawable.wronganswered),
									null);
				} else if (answered != (-1)) {
					holder.questionTitle
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									getContext().getResources().getDrawable(
											R.drawable.answered), null);
				} else {
					holder.questionTitle
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									getContext().getResources().getDrawable(
											R.drawable.unanswered), null);
				}
			}
		}

		return convertView;
	}

	public class ViewHolder {
		TextView questionTitle;

	}
}
