/*
 * Walks the main menu from the home screen that AppRun.home reaches. Entry 0 leads to the course
 * subjects and the first subject's chapters, and the FAQ and About entries lead to screens whose
 * visible texts are gathered with AppRun.texts. The grid adapter is also checked for how it
 * rebinds a reused cell.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sydafen.model.ChapterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's entries and the screens that only show texts. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void takeTestListsTheCourseSubjectsAndTheirChapters() throws Exception {
		Activity subjects = AppRun.menu(AppRun.home(), 0);
		assertTrue(AppRun.texts(subjects).containsAll(java.util.Arrays.asList(
				"Sample Subject A", "Sample Subject B", "Sample Subject C")));

		ListView list = subjects.findViewById(R.id.lv_subject);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity chapters = AppRun.next(subjects);
		assertEquals(ChaptersListScreen.class, chapters.getClass());
		ListView chapterList = chapters.findViewById(R.id.lvChapters);
		// Subject A's chapters come from the shipped database: four rows, the last one Chapter A4.
		assertEquals(4, chapterList.getCount());
		assertEquals("Chapter A4", ((ChapterBean) chapterList.getItemAtPosition(3)).getChname());
	}

	@Test
	public void aRecycledMenuCellShowsTheEntryAtItsPosition() throws Exception {
		GridView grid = AppRun.home().findViewById(R.id.gv_menu);
		// The cell built for entry 0 is passed in as the view to reuse, so it must come back
		// titled for entry 5 rather than keep its old title.
		View recycled = grid.getAdapter().getView(5, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("Useful Links", ((TextView) recycled.findViewById(R.id.tvMenuTitle)).getText().toString());
	}

	@Test
	public void faqAndAboutShowTheirTextsAndBackLeaves() throws Exception {
		Activity faq = AppRun.menu(AppRun.home(), 6);
		assertTrue(AppRun.texts(faq).toString().contains("1. What does this app do?"));
		Activity about = AppRun.menu(AppRun.home(), 7);
		assertTrue(AppRun.texts(about).toString().contains("SYDAFEN is a testing tool"));

		about.onBackPressed();
		assertTrue(about.isFinishing());
	}
}
