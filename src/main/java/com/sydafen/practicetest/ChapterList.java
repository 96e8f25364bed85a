/*
 * Loads the subject's practice chapters and its registered chapters once, in onCreate, and lists
 * them. A tap on an open chapter resets the shared practice state, loads that chapter's questions
 * and opens PrQuestion. The database helper stays in a field because the tap handler reuses it.
 */
package com.sydafen.practicetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.adapter.PracticeTestChapterAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;
import com.sydafen.nismequitysales.R;
import com.sydafen.nismequitysales.SydafenApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice chapters of the subject in SydafenApplication.pr_sub_id. The first three are free, as
 * the adapter shows them; the others open only with premium.
 */
public class ChapterList extends AppCompatActivity {

	ListView lvChapters;
	List<ChapterBean> chaptersList;
	DataBaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice_chapter_list);

		db = new DataBaseHelper(this);
		// pr_sub_id must already be set by the previous screen; both chapter queries use it.
		chaptersList = db.getPracticeChapters(SydafenApplication.pr_sub_id);
		lvChapters = (ListView) findViewById(R.id.lv_practice_chapters);
		lvChapters.setAdapter(new PracticeTestChapterAdapter(this, chaptersList,
				db.getPracticeRegChapters(SydafenApplication.pr_sub_id)));
		lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0, 1 and 2 always open; a tap on position 3 or later does nothing,
				// with no message, unless premium is set.
				if (position < 3 || SydafenApplication.isPremium) {
					SydafenApplication.pr_ch_id = chaptersList.get(position).getChid();
					// The shared question list and mark count are reset before the chapter's
					// questions load, so nothing of an earlier practice carries over.
					SydafenApplication.questionsList = new ArrayList<QuestionBean>();
					SydafenApplication.marksCount = 0;
					db.getLimitedPracticeQuestions(SydafenApplication.pr_ch_id);
					// A practice runs neither as a timed test nor as a solution review.
					SydafenApplication.isTest = false;
					SydafenApplication.is_solution = false;
					startActivity(new Intent(ChapterList.this, PrQuestion.class));
				}
			}
		});
	}
}
