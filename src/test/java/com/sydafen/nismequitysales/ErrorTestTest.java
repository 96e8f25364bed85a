package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.TestSaved;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 10: the error-correction retest from the main menu, and its retest_count rule. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTestTest {

	private Activity home;

	@Before
	public void openHome() throws Exception {
		Activity splash = AppRun.launch();
		splash.findViewById(R.id.ll_top).performClick();
		home = AppRun.next(splash);
	}

	@Test
	public void retestShowsTheWrongAnswersAndSubmitUpdatesThem() throws Exception {
		// chapter A3: questions 21..27; 21 and 22 answered wrongly, the rest rightly
		takeTest(1, 3, 0, 0, 3, 0, 1, 2, 3);

		Activity retest = menu(2);
		assertEquals(TestONNavigation.class, retest.getClass());
		assertEquals("[21, 22]", ids().toString());
		// 21 now right, 22 wrong again
		answer(page(21), 1);
		answer(page(22), 1);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		assertEquals(ScoreCard.class, AppRun.next(retest).getClass());
		assertEquals("[21:2:3, 22:2:1, 23:4:3, 24:1:3, 25:2:3, 26:3:3, 27:4:3]", rows().toString());

		menu(2);
		assertEquals("[22]", ids().toString());
	}

	@Test
	public void retestWithNoWrongAnswersOpensEmpty() throws Exception {
		Activity retest = menu(2);
		assertEquals(0, QuestionPagerAdapter.ques_data.size());
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		assertEquals(ScoreCard.class, AppRun.next(retest).getClass());
	}

	@Test
	public void rightRetryEndsWrongRetriesCountToThreeUnansweredKeeps() throws Exception {
		// chapter B1: questions 35..41; 35, 36 and 37 answered wrongly
		takeTest(2, 5, 0, 1, 0, 2, 3, 0, 1);
		Activity retest = menu(2);
		// 35 now right, 36 wrong again, 37 left unanswered; then 36 wrong twice more
		answer(page(35), 3);
		answer(page(36), 2);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(retest);
		assertEquals("[35:4:3, 36:3:1, 37:0:0]", rows().subList(0, 3).toString());

		for (int retry = 2; retry <= 3; retry++) {
			retest = menu(2);
			answer(page(36), 3);
			shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
			AppRun.next(retest);
			assertEquals("36:4:" + retry, rows().get(1));
		}
		menu(2);
		assertEquals("[37]", ids().toString());
	}

	@Test
	public void wrongComprehensionQuestionIsRetestedOnce() throws Exception {
		// chapter A2 in test order: 10, 11, 12, 17 (match the column), 13, 14, 19 and 20 (passage
		// 18), 15, 16; 19 answered wrongly, then wrongly again in the retest
		takeTest(1, 2, 2, 3, 0, -1, 1, 2, 0, 0, 3, 0);
		Activity retest = menu(2);
		assertEquals(1, Collections.frequency(ids(), 19L));
		answer(page(19), 1);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(retest);
		assertEquals("19:2:1", rows().get(6));
	}

	private Activity menu(int entry) throws Exception {
		((AdapterView<?>) home.findViewById(R.id.gv_menu)).performItemClick(null, entry, entry);
		return AppRun.next(home);
	}

	/** A timed test on one chapter, loaded as ChaptersListScreen loads it, answered and submitted. */
	private void takeTest(int subject, int chapter, int... options) throws Exception {
		Activity subjects = menu(0);
		((ListView) subjects.findViewById(R.id.lv_subject)).performItemClick(null, subject - 1, subject);
		Activity chapters = AppRun.next(subjects);
		DataBaseHelper db = new DataBaseHelper(chapters);
		List<ChapterBean> picked = new ArrayList<>();
		for (ChapterBean bean : db.getAllChapters(subject)) {
			if (bean.getChid() == chapter) {
				picked.add(bean);
				SydafenApplication.chapterList = bean.getChname();
			}
		}
		SydafenApplication.totalMarks = 25;
		SydafenApplication.totalTimeForTest = 30;
		SydafenApplication.marksCount = 0;
		SydafenApplication.questionsList = db.getQuestionsWithImage(picked, 1);
		SydafenApplication.marksCount = 0;
		Activity instruction = AppRun.open(new Intent(chapters, Instruction.class));
		instruction.findViewById(R.id.btnStart).performClick();
		Activity test = AppRun.next(instruction);
		for (int page = 0; page < options.length; page++) {
			answer(page, options[page]);
		}
		shadowOf(test).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(test);
	}

	/** Taps the option row on the question page; a negative row leaves the question unanswered. */
	private static void answer(int page, int row) {
		if (row < 0) {
			return;
		}
		ViewPager pager = TestONNavigation.PlaceholderFragment.viewPager;
		pager.setCurrentItem(page, false);
		AppRun.idle();
		String question = QuestionPagerAdapter.ques_data.get(page).getQuestionText();
		for (int c = 0; c < pager.getChildCount(); c++) {
			if (AppRun.texts(pager.getChildAt(c)).contains(question)) {
				ListView rows = pager.getChildAt(c).findViewById(R.id.list);
				rows.performItemClick(rows.getChildAt(row), row, row);
			}
		}
	}

	private static int page(long questionId) {
		for (int i = 0; i < QuestionPagerAdapter.ques_data.size(); i++) {
			if (QuestionPagerAdapter.ques_data.get(i).getId() == questionId) {
				return i;
			}
		}
		throw new AssertionError("question " + questionId + " not in the retest");
	}

	private static List<Long> ids() {
		List<Long> ids = new ArrayList<>();
		for (QuestionBean bean : QuestionPagerAdapter.ques_data) {
			ids.add(bean.getId());
		}
		Collections.sort(ids);
		return ids;
	}

	/** Saved rows as questionid:student_ans:retest_count. */
	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (TestSaved row : new DataBaseHelper(home).getAllSaveTestData()) {
			rows.add(row.getQuestionId() + ":" + row.getStudent_ans() + ":" + row.getRetest_count());
		}
		return rows;
	}
}
