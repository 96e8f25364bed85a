/*
 * Lists the current course's subjects from the database and routes a tap to the practice-test
 * chapter list or the regular chapter screen, depending on SydafenApplication.isPracticeTest.
 * Before listing, onCreate caches the course name and the course's negative mark in
 * SydafenApplication for later screens such as the score card. A screen-view event is logged to
 * Firebase Analytics in onCreate and again in every onPostResume. On first display, both run, so
 * two events are recorded.
 */
package com.sydafen.nismequitysales;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydafen.adapter.SubjectListAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.SubjectBean;
import com.sydafen.practicetest.ChapterList;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends AppCompatActivity {

	List<SubjectBean> subjectList;
	DataBaseHelper db;
	Context context;
	String course_name;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.subject_activity);





		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setLogo(R.drawable.icon);
		mActionBar.setDisplayUseLogoEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		recordScreenView();

		ListView lv = (ListView) findViewById(R.id.lv_subject);

		subjectList = new ArrayList<SubjectBean>();
		db = new DataBaseHelper(context);

		try {
			db.openDataBase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null name leaves any previously stored SydafenApplication.course_name unchanged.
		course_name = db.getCourseName(SydafenApplication.course_id);

		if(course_name != null)
		SydafenApplication.setCourse_name(course_name);

		SydafenApplication.neg_mark = db.getNegMarks(SydafenApplication.course_id);

		subjectList = db.getAllSubjects();
		// The adapter is built from the same subjectList that onItemClick reads, so a row position
		// indexes the matching SubjectBean.
		lv.setAdapter(new SubjectListAdapter(context, R.layout.subject_row,subjectList));

		lv.setEmptyView(findViewById(R.id.empty));


		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View item,
									int position, long id) {


				int subject_id = subjectList.get(position).getId();

				if(SydafenApplication.isPracticeTest){
					// Subjects with an id of 0 or below are ignored and nothing opens.
					if(subject_id > 0){
						SydafenApplication.setSubjectId(subject_id);
						// The practice flow also records the subject in pr_sub_id alongside the
						// general subject id.
						SydafenApplication.pr_sub_id = subject_id;
						Intent intent = new Intent(SubjectActivity.this, ChapterList.class);
						startActivity(intent);
					}
				}else{
					if(subject_id > 0){
						SydafenApplication.setSubjectId(subject_id);
						Intent intent = new Intent(SubjectActivity.this, ChaptersListScreen.class);
						startActivity(intent);
					}
				}
			}
		});
	}

	/**
	 * Logs a view_item event with category "screen", then sets the current screen name, both under
	 * "SubjectActivity".
	 */
	private void recordScreenView() {
		// Log a view_item event for this screen.
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
		params.putString(FirebaseAnalytics.Param.ITEM_NAME,"SubjectActivity");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

		// Set screen name.
		mFirebaseAnalytics.setCurrentScreen(this, "SubjectActivity", null);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		recordScreenView();

	}
}
