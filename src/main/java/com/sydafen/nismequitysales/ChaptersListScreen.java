/*
 * Shows the current subject's chapters as a checkable list, takes the user's choice of marks and
 * difficulty, loads the matching questions and then opens Instruction. onCreate opens the
 * database, fills the list, and wires a select-all checkbox, two spinners and the start button.
 * The button gathers the checked chapters into selectedChaptersList, joins their names into
 * SydafenApplication.chapterList, and runs the question query on a background thread. When the
 * query ends, the handler closes the progress dialog, re-enables the button and starts
 * Instruction. onResume empties the selection and the shared question list so each visit starts
 * fresh.
 */
package com.sydafen.nismequitysales;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.adapter.ChaptersListAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ChaptersListScreen extends AppCompatActivity {
	ListView lvChapters;
	List<ChapterBean> chaptersList;
	private ProgressDialog pd;
	Spinner spnMarks, spnDifficultyLevel;
	DataBaseHelper db;
	Button btnStartTest;
	String cname;
	List<String> arrlcname;
	List<QuestionBean> questionList;
	TextView ch_empty;
	/**
	 * Filled from getCheckedItemPositions, so it can hold positions whose value is false; every
	 * reader must test valueAt before using keyAt.
	 */
	public static SparseBooleanArray ckeckedChapters;
	/**
	 * The start button appends to this list and onResume clears it, so it holds only the chapters
	 * of the latest start.
	 */
	public static List<ChapterBean> selectedChaptersList;
	public static int marksSelected;
	public static int difficultyLevelSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_selection_screen);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.icon);
		// show the logo in the action bar
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);

		ch_empty = (TextView) findViewById(R.id.ch_empty);
		ch_empty.setVisibility(View.GONE);
		chaptersList = new ArrayList<>();

		questionList = new ArrayList<>();
		selectedChaptersList = new ArrayList<>();
		db = new DataBaseHelper(this);
		// If openDataBase fails, the error is only logged and getAllChapters below still runs.
		try {
			db.openDataBase();
		} catch (Exception e) {

			e.printStackTrace();
		}

		// Chapters are loaded for the subject stored in SydafenApplication; an empty result shows
		// the ch_empty notice.
		chaptersList = db.getAllChapters(SydafenApplication.getSubjectId());
		if (chaptersList.isEmpty()) {
			ch_empty.setVisibility(View.VISIBLE);
		}

		ChaptersListAdapter chaptersAdapter = new ChaptersListAdapter(this,
				android.R.layout.simple_list_item_multiple_choice, chaptersList);

		lvChapters = (ListView) findViewById(R.id.lvChapters);
		lvChapters.setAdapter(chaptersAdapter);
		// With an empty adapter the ListView itself shows ch_empty, and it hides it again once
		// rows exist.
		lvChapters.setEmptyView(ch_empty);

		// Select-all: copies the checkbox's new state to every row, so one click checks or
		// unchecks the whole list.
		View.OnClickListener cl = new View.OnClickListener() {
			public void onClick(View v) {
				CheckBox checkboxSelectAll = (CheckBox) v;

				int count = lvChapters.getCount();

				for (int i = 0; i < count; i++) {
					lvChapters.setItemChecked(i, checkboxSelectAll.isChecked());

				}
			}
		};

		// After each row click, the select-all box is ticked only when the checked count equals
		// the row count, so unchecking any row clears it.
		AdapterView.OnItemClickListener ol = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CheckBox checkbox = (CheckBox) findViewById(R.id.cbAll);
				int checkedBefore = lvChapters.getCheckedItemIds().length;
				int total = lvChapters.getCount();

				int count = lvChapters.getCheckedItemIds().length;
				if (lvChapters.getCount() == checkedBefore) {
					checkbox.setChecked(true);
				} else {
					checkbox.setChecked(false);
				}

			}
		};

		CheckBox checkboxSelectAll = (CheckBox) findViewById(R.id.cbAll);
		checkboxSelectAll.setOnClickListener(cl);
		lvChapters.setOnItemClickListener(ol);

		// Marks spinner
		spnMarks = (Spinner) findViewById(R.id.spnMarks);
		spnMarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Each spinner step adds 25 marks: position 0 gives 25 and position 2 gives 75.
				// The test time is in whole minutes by integer division; at 60 seconds per mark,
				// 50 marks give 50 minutes.
				marksSelected = 25 + (25 * position);
				SydafenApplication.totalMarks = marksSelected;
				SydafenApplication.totalTimeForTest = (SydafenApplication.sec_per_marks
						* SydafenApplication.totalMarks) / 60;

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Only marksSelected is reset here; the totals already stored in
				// SydafenApplication stay as they were.
				marksSelected = 25;
			}
		});

		// Difficulty Spinner
		spnDifficultyLevel = (Spinner) findViewById(R.id.spnDifficultyLevel);
		spnDifficultyLevel
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Levels are 1-based: spinner position 0 maps to level 1.
						difficultyLevelSelected = position + 1;

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						difficultyLevelSelected = 1;
					}
				});

		// The Button
		btnStartTest = (Button) findViewById(R.id.btnStartTest);
		btnStartTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SydafenApplication.questionsList = new ArrayList<QuestionBean>();
				// The fetch counts marks up to the test's total from zero, whatever ran before.
				SydafenApplication.marksCount = 0;
				int noOfChecked = 0;
				// Checked rows are counted first so that an empty choice shows the toast without
				// starting a fetch.
				ckeckedChapters = lvChapters.getCheckedItemPositions();
				for (int i = 0; i < ckeckedChapters.size(); i++) {
					if (ckeckedChapters.valueAt(i)) {
						noOfChecked++;
					}
				}

				if (noOfChecked > 0) {
					// Disabled so a second tap can't start a parallel fetch; the handler enables
					// it again.
					btnStartTest.setEnabled(false);
					for (int i = 0; i < ckeckedChapters.size(); i++) {
						if (ckeckedChapters.valueAt(i)) {
							// keyAt is a list position, and it indexes chaptersList because the
							// adapter shows that same list in the same order.
							selectedChaptersList.add(chaptersList.get(ckeckedChapters.keyAt(i)));
						}
					}

					// build the comma-separated list of chapter names
					arrlcname = new ArrayList<String>();

					for (int i = 0; i < selectedChaptersList.size(); i++) {
						arrlcname.add(selectedChaptersList.get(i).getChname());
					}

					int j = 0;
					String[] chapterNames = arrlcname.toArray(new String[arrlcname.size()]);

					StringBuilder sbChapterNames = new StringBuilder();
					// Joins the names with ", ": for example, ["A", "B", "C"] gives "A, B, C".
					if (chapterNames.length > 0) {
						sbChapterNames.append(chapterNames[j++]);
						while (j < chapterNames.length)
							sbChapterNames.append(", ").append(chapterNames[j++]);
						cname = sbChapterNames.toString();
					} else {
						cname = "";
					}
					SydafenApplication.chapterList = cname;

					pd = ProgressDialog.show(ChaptersListScreen.this,
							"Working..", "Fetching questions", true, false);

					// The database query runs off the main thread while the modal dialog blocks
					// input.
					Thread thread = new Thread() {

						public void run() {

							try {
								questionList = db
										.getQuestionsWithImage(
												selectedChaptersList,
												difficultyLevelSelected);

								SydafenApplication.questionsList = questionList;
								System.out.print("");

							} catch (Exception e) {
								e.printStackTrace();
							}

							// Sent after the try/catch, so the dialog closes and the screen moves
							// on even when the query throws an exception.
							handler.sendEmptyMessage(0);

						}
					};
					thread.start();

				} else {
					Toast.makeText(ChaptersListScreen.this,
							"Please select chapter", Toast.LENGTH_LONG).show();
				}

			}
		});
	}

	public static enum WhatAbout {

		SUCCESS, FAIL
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.subject_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		// FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity and finishes the activities
		// stacked above it.
		case R.id.action_home:

			Intent intenthome = new Intent(this, HomeActivity.class);
			intenthome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intenthome);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Created while the activity is being built, so handleMessage runs on the main thread and can
	 * touch the views and start activities.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			pd.dismiss();
			btnStartTest.setEnabled(true);
			// marksCount is reset again just before Instruction opens.
			SydafenApplication.marksCount = 0;
			Intent i = new Intent(ChaptersListScreen.this, Instruction.class);
			startActivity(i);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Without this, chapters from an earlier start would stay in the list and be queried
		// again.
		if (selectedChaptersList.size() != 0) {
			selectedChaptersList.clear();
		}
		// After a fetch, the shared list and questionList are the same object, so clearing it
		// empties both before a fresh list is put in its place.
		SydafenApplication.questionsList.clear();
		SydafenApplication.questionsList = new ArrayList<QuestionBean>();
		if (questionList != null) {
			questionList.clear();
		}

	}
}
