/*
 * Opens UsefulLinksActivity with a course_id extra and compares the list shown with that course's
 * string array. It then taps rows to reach UsefulLinkView and reads, through Robolectric's WebView
 * shadow, the URL that was loaded. linksOf and tapRow are package-visible helpers for these tests.
 * tapRow clicks a laid-out child of the list and returns the WebView of the next started activity.
 * The state test restores the link screen from a saved Bundle after its static field is cleared.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Useful links: each known course lists its own links, and a row opens them. */
@RunWith(RobolectricTestRunner.class)
public class UsefulLinksTest {

	/**
	 * The activity is built straight from an intent, not reached through the menu.
	 */
	static Activity linksOf(int courseId) throws Exception {
		return AppRun.open(new Intent(RuntimeEnvironment.getApplication(), UsefulLinksActivity.class)
				.putExtra("course_id", courseId));
	}

	static WebView tapRow(Activity links, int position) throws Exception {
		ListView list = links.findViewById(R.id.lv_useful_link);
		// The position is also passed as the row id. The child must already be laid out, so only
		// rows that are on screen can be tapped.
		list.performItemClick(list.getChildAt(position), position, position);
		return AppRun.next(links).findViewById(R.id.wv_useful);
	}

	@Test
	public void eachCourseListsItsLinksAndARowOpensThem() throws Exception {
		// Each course id is paired with the name of the string array that holds its link titles,
		// and the array is looked up by that name below.
		String[][] courses = { { "1", "IIT_JEE" }, { "2", "CA_CPT" }, { "3", "medical_entrance_exams" },
				{ "4", "cs_foundation" }, { "5", "cat" } };
		for (String[] course : courses) {
			Activity links = linksOf(Integer.parseInt(course[0]));
			int names = links.getResources().getIdentifier(course[1], "array", links.getPackageName());
			assertEquals(java.util.Arrays.asList(links.getResources().getStringArray(names)),
					AppRun.texts(links.findViewById(R.id.lv_useful_link)));
		}

		Activity cat = linksOf(5);
		String[] catLinks = cat.getResources().getStringArray(R.array.cat_links);
		// The first cat link loads wrapped in the docs.google.com gview embedding URL.
		assertEquals("http://docs.google.com/gview?embedded=true&url=" + catLinks[0],
				shadowOf(tapRow(cat, 0)).getLastLoadedUrl());
		WebView plain = tapRow(cat, 1);
		// The second cat link loads unchanged.
		assertEquals(catLinks[1], shadowOf(plain).getLastLoadedUrl());
		// For a plain link the paper and solution button bar is hidden.
		assertEquals(View.GONE, ((View) plain.getParent()).findViewById(R.id.ll_btn).getVisibility());
	}

	@Test
	public void tybcomRowsSwitchBetweenPaperAndSolution() throws Exception {
		Activity links = linksOf(6);
		// Course 6 has six rows.
		assertEquals(6, ((ListView) links.findViewById(R.id.lv_useful_link)).getCount());
		WebView web = tapRow(links, 3);
		Activity view = (Activity) web.getContext();
		String[] papers = view.getResources().getStringArray(R.array.TYBCOM_question_prelim2);
		String[] solutions = view.getResources().getStringArray(R.array.TYBCOM_solution_prelim2);
		// Row 3 loads the second entry of the prelim2 question-paper array; the two buttons switch
		// the same WebView between it and the matching solution entry.
		assertEquals(papers[1], shadowOf(web).getLastLoadedUrl());
		view.findViewById(R.id.btn_solution).performClick();
		assertEquals(solutions[1], shadowOf(web).getLastLoadedUrl());
		view.findViewById(R.id.btn_question_paper).performClick();
		assertEquals(papers[1], shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void aLinkScreenRebuiltAfterItsProcessEndedShowsItsLink() throws Exception {
		Activity links = linksOf(5);
		ListView list = links.findViewById(R.id.lv_useful_link);
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(links).getNextStartedActivity();
		Bundle state = new Bundle();
		// The first instance only fills the Bundle with its saved state.
		Robolectric.buildActivity(UsefulLinkView.class, intent).setup().saveInstanceState(state);
		UsefulLinkView.usefulLink = null; // statics are gone with the process
		// Rebuilt from that state with the same intent, the screen must still load the second cat
		// link after the static field has been cleared.
		WebView web = Robolectric.buildActivity(UsefulLinkView.class, intent).setup(state).get()
				.findViewById(R.id.wv_useful);
		assertEquals(links.getResources().getStringArray(R.array.cat_links)[1], shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void ownCourseWithoutLinksShowsAnEmptyList() throws Exception {
		// Menu entry 5 of the home screen is Useful Links.
		Activity links = AppRun.menu(AppRun.home(), 5);
		// Opened from the menu, the screen gets the app's own course id as course_id.
		assertEquals(SydafenApplication.course_id, links.getIntent().getIntExtra("course_id", -1));
		// That course has no link array, so no adapter is set and the list stays empty.
		assertNull(((ListView) links.findViewById(R.id.lv_useful_link)).getAdapter());
	}
}
