/*
 * Drives the error-correction retest through the screens. A test is taken with AppRun.takeTest,
 * main menu entry 2 reopens TestONNavigation over the questions still to retry, and pages are
 * answered and submitted. The rows saved for the test are then checked. Each test starts from a
 * fresh home screen opened in openHome. The helpers read the pager adapter's static ques_data for
 * what the retest shows, and the database for what was saved. Answers go in as 0-based option rows
 * and are saved 1-based, so row 1 is stored as 2.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.TestSaved;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The error-correction retest from the main menu, and its retest_count rule. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTestTest {

	private Activity home;

	@Before
	public void openHome() throws Exception {
		home = AppRun.home();
	}

	@Test
	public void retestShowsTheWrongAnswersAndSubmitUpdatesThem() throws Exception {
		// chapter A3: questions 21..27; 21 and 22 answered wrongly, the rest rightly
		AppRun.takeTest(home, 1, 0, new int[] { 3 }, 0, 0, 3, 0, 1, 2, 3);

		Activity retest = AppRun.menu(home, 2);
		assertEquals(TestONNavigation.class, retest.getClass());
		assertEquals("[21, 22]", ids().toString());
		// 21 now right, 22 wrong again
		AppRun.answer(page(21), 1);
		AppRun.answer(page(22), 1);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		assertEquals(ScoreCard.class, AppRun.next(retest).getClass());
		// A retest rewrites only the retried rows. 21, now right, gets count 3 like the first-time
		// right answers. 22, wrong again, gets 1. Questions 23 to 27 keep their first answers.
		assertEquals("[21:2:3, 22:2:1, 23:4:3, 24:1:3, 25:2:3, 26:3:3, 27:4:3]", rows().toString());

		AppRun.menu(home, 2);
		assertEquals("[22]", ids().toString());
	}

	@Test
	public void retestWithNoWrongAnswersOpensEmpty() throws Exception {
		Activity retest = AppRun.menu(home, 2);
		// With nothing saved there is nothing to retry, yet submitting still leads on to the score
		// card.
		assertEquals(0, QuestionPagerAdapter.ques_data.size());
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		assertEquals(ScoreCard.class, AppRun.next(retest).getClass());
	}

	@Test
	public void rightRetryEndsWrongRetriesCountToThreeUnansweredKeeps() throws Exception {
		// chapter B1: questions 35..41; 35, 36 and 37 answered wrongly
		AppRun.takeTest(home, 2, 0, new int[] { 5 }, 0, 1, 0, 2, 3, 0, 1);
		Activity retest = AppRun.menu(home, 2);
		// 35 now right, 36 wrong again, 37 left unanswered; then 36 wrong twice more
		AppRun.answer(page(35), 3);
		AppRun.answer(page(36), 2);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(retest);
		// After one retry a right answer sets the count to 3, a wrong retry adds 1, and an
		// unanswered question stays at 0:0.
		assertEquals("[35:4:3, 36:3:1, 37:0:0]", rows().subList(0, 3).toString());

		// Two more wrong retries take 36 from 1 to 3; at 3 it leaves the retest, while unanswered
		// 37 stays in it.
		for (int retry = 2; retry <= 3; retry++) {
			retest = AppRun.menu(home, 2);
			AppRun.answer(page(36), 3);
			shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
			AppRun.next(retest);
			assertEquals("36:4:" + retry, rows().get(1));
		}
		AppRun.menu(home, 2);
		assertEquals("[37]", ids().toString());
	}

	@Test
	public void wrongComprehensionQuestionIsRetestedOnce() throws Exception {
		// chapter A2 in test order: 10, 11, 12, 17 (match the column), 13, 14, 19 and 20 (passage
		// 18), 15, 16; 19 answered wrongly, then wrongly again in the retest
		AppRun.takeTest(home, 1, 0, new int[] { 2 }, 2, 3, 0, -1, 1, 2, 0, 0, 3, 0);
		Activity retest = AppRun.menu(home, 2);
		// Passage 18 holds both 19 and 20, yet question 19 shows only once in the retest.
		assertEquals(1, Collections.frequency(ids(), 19L));
		AppRun.answer(page(19), 1);
		shadowOf(retest).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(retest);
		assertEquals("19:2:1", rows().get(6));
	}

	/**
	 * Finds the question's position in the retest pager; a question that is absent fails the test
	 * here.
	 */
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
		// Sorted, so the checks hold whatever order the retest shows its questions in.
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
