/*
 * Supplies the rows of a question-navigation list, one per question, each labelled "Qs N" with a
 * status icon drawn at its right. Each row's status is read from the shared static
 * QuestionPagerAdapter.ques_data at the same position, not from this adapter's own items, so that
 * list must be at least as long as this one. The icon rule depends on the application-wide flags
 * SydafenApplication.isTest and is_solution.
 */
package com.sydafen.adapter;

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

public class QuestionsListAdapter extends ArrayAdapter<QuestionBean> {

    private int position;
    Context ctx;
    List<QuestionBean> questionsList = null;
    ArrayList<QuestionBean> questionsArrayList;
    int layoutId;
    View chaptersView;
    int answered = 0;
    int correctAnswer = 0;


    public class ViewHolder {

        TextView questionTitle;
    }

    public QuestionsListAdapter(Context context, int layoutResourceId, List<QuestionBean> questionsList) {
        super(context, layoutResourceId, questionsList);
        this.ctx = context;
        this.questionsList = questionsList;
        this.layoutId = layoutResourceId;
        // addAll copies the element references at construction time, so later additions or
        // removals in questionsList do not change this list.
        questionsArrayList = new ArrayList<QuestionBean>();
        questionsArrayList.addAll(questionsList);

    }

    public View getView(final int mPosition, View convertView, ViewGroup parent) {

        QuestionBean questionbean = getItem(mPosition);

        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // An answerSelected of -1 is the value the branches below treat as unanswered.
        answered = QuestionPagerAdapter.ques_data.get(mPosition).getAnswerSelected();
        correctAnswer = QuestionPagerAdapter.ques_data.get(mPosition).getCorrectOption();

        ViewHolder holder;
        // A row is inflated, and its TextView cached in a ViewHolder tag, only when no recycled
        // view is passed in; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.question_list_on_navigation_drawer, null);
            holder = new ViewHolder();

            holder.questionTitle = (TextView) convertView.findViewById(R.id.customText1);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // Labels are one-based, so position 0 shows "Qs 1".
        holder.questionTitle.setText("Qs " + (mPosition + 1));

        holder.questionTitle.setTextColor(Color.parseColor("#BE482C"));
        holder.questionTitle.setTextSize(12);
        // In test mode, being marked for review takes precedence over being answered.
        if (SydafenApplication.isTest) {

            if (QuestionPagerAdapter.ques_data.get(mPosition).getMarkedForReview()) {
                holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.wronganswered), null);
            } else {
                if (answered != -1) {
                    holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.answered), null);
                } else {
                    holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.unanswered), null);
                }

            }
        } else if (SydafenApplication.is_solution) {

            if (answered == -1) {
                holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.unanswered), null);
            } else {
                // The correct option is compared one-based against the zero-based selection: with
                // correctAnswer 3 and answered 2, 3 - 1 == 2 gives the answered icon.
                if (correctAnswer - 1 == answered) {
                    holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.answered), null);
                } else if (correctAnswer - 1 != answered) {
                    // A correctAnswer of 0 with answered 1 also gets the answered icon, while
                    // correctAnswer 0 with answered 0 gives 0 - 1 == -1, not 0, and falls to
                    // wronganswered.
                    if (correctAnswer == 0 && answered == 1) {
                        holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.answered), null);

                    } else {
                        holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.wronganswered), null);

                    }
                }

            }

        } else if (!SydafenApplication.isTest && !SydafenApplication.is_solution) {
            if (QuestionPagerAdapter.ques_data.get(mPosition).getMarkedForReview()) {
                holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.wronganswered), null);
            } else {
                if (answered != -1) {
                    holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.answered), null);
                } else {
                    holder.questionTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.unanswered), null);
                }

            }

        }

        return convertView;
    }

}
