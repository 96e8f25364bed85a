/*
 * Takes timed tests through AppRun, then reads them back on the two main menu screens that report
 * on saved tests. Entry 3 lists each test with its score and time and reopens its answers in
 * solution mode; entry 4 charts figures per subject. takeTwoTests saves one test for each of two
 * subjects, and values renders a chart data set as its label followed by x-index:value pairs. The
 * last test calls DataBaseHelper's per-chapter and per-subject counts directly on a test that
 * spans two chapters.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.QuestionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Your Performance and the Preparation Graph over the saved tests. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

	private Activity home;

	@Before
	public void openHome() throws Exception {
		// YourPerformance loads a test's questions in an AsyncTask: run it in step with the looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		home = AppRun.home();
	}

	@Test
	public void yourPerformanceListsEachTestAndReopensItsOwnAnswers() throws Exception {
		takeTwoTests();
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

		Activity performance = AppRun.menu(home, 3);
		ListView list = performance.findViewById(R.id.lv_tests);
		// Each question is worth one mark, with 0.25 taken off for each wrong answer. A3's 4 right
		// and 2 wrong give 4 - 0.5 = 3.5, which is 14% of 25. The time column follows the seconds
		// that takeTest idles before submitting.
		assertEquals(2, list.getCount());
		// chapters, date, % of the 25 marks (3.5 and 1.75 after negative marks), time taken
		assertEquals(Arrays.asList("Chapter A3", today, "14.00%", "00:00:2"),
				AppRun.texts(list.getChildAt(0)));
		assertEquals(Arrays.asList("Chapter B1", today, "7.00%", "00:00:3"),
				AppRun.texts(list.getChildAt(1)));

		// The click passes position 1 with id 0 and B1's test opens, so the screen picks the test
		// by position, not by id.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Activity solution = AppRun.next(performance);
		assertEquals(TestONNavigation.class, solution.getClass());
		assertTrue(SydafenApplication.is_solution);
		// Saved answers come back as 0-based option rows, with -1 for each question left
		// unanswered; B1 was answered 3, 2, 1 and nothing after.
		assertEquals("[35:3, 36:2, 37:1, 38:-1, 39:-1, 40:-1, 41:-1]", answers());

		list.performItemClick(list.getChildAt(0), 0, 0);
		AppRun.next(performance);
		assertEquals("[21:1, 22:0, 23:3, 24:2, 25:1, 26:2, 27:-1]", answers());
	}

	@Test
	public void preparationGraphHoldsEachSubjectsFigures() throws Exception {
		takeTwoTests();

		Activity graph = AppRun.menu(home, 4);
		LineChart line = graph.findViewById(R.id.progress_chart);
		BarChart bars = graph.findViewById(R.id.prepare_chart);
		assertEquals("[Sample Subject A, Sample Subject B, Sample Subject C]",
				line.getData().getXVals().toString());
		// The line chart counts tests per subject at x-indexes 0 to 2: one each for A and B, none
		// for C.
		assertEquals("No. of Tests Per Chapter. [0:1, 1:1, 2:0]", values(line.getData().getDataSetByIndex(0)));

		shadowOf(graph).clickMenuItem(R.id.preparation_graph);
		assertEquals(View.GONE, line.getVisibility());
		assertEquals(View.VISIBLE, bars.getVisibility());
		// subject A: 6 of 7 answered, 1 unanswered, 2 wrong; B: 3 of 7, 4, 1; C: no attempt
		assertEquals("Answered [0:85, 1:42, 2:0]", values(bars.getData().getDataSetByIndex(0)));
		assertEquals("Unanswered [0:14, 1:57, 2:0]", values(bars.getData().getDataSetByIndex(1)));
		assertEquals("Incorrectly Answered [0:28, 1:14, 2:0]", values(bars.getData().getDataSetByIndex(2)));
	}

	@Test
	public void withNoTestTakenBothScreensOpenEmpty() throws Exception {
		// With no test saved the list is empty, and each subject still gets a zero entry at its
		// index in every data set.
		assertEquals(0, ((ListView) AppRun.menu(home, 3).findViewById(R.id.lv_tests)).getCount());

		Activity graph = AppRun.menu(home, 4);
		LineChart line = graph.findViewById(R.id.progress_chart);
		BarChart bars = graph.findViewById(R.id.prepare_chart);
		assertEquals("No. of Tests Per Chapter. [0:0, 1:0, 2:0]", values(line.getData().getDataSetByIndex(0)));
		String[] labels = { "Answered", "Unanswered", "Incorrectly Answered" };
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i] + " [0:0, 1:0, 2:0]", values(bars.getData().getDataSetByIndex(i)));
		}
	}

	@Test
	public void aTestOverTwoChaptersCountsOnceForItsSubject() throws Exception {
		// one test over chapters A3 and A4 (saved as "3, 4"): 21 right, 22 wrong, 23 right,
		// 28 wrong, 29 right, 9 unanswered
		AppRun.takeTest(home, 1, 0, new int[] { 3, 4 }, 1, 0, 3, 1, 1);
		DataBaseHelper db = new DataBaseHelper(home);
		int attempted = 0, answered = 0, unanswered = 0, incorrect = 0;
		// Summed over chapters 1 to 4 the counts come to 14, the test's own question count. So
		// each saved row counts under one chapter only, although the test names both.
		for (int chapter = 1; chapter <= 4; chapter++) {
			attempted += db.getTotalQuestionsAttemptedFor(chapter);
			answered += db.getNoOfAnswered(chapter);
			unanswered += db.getNoOfUnanswered(chapter);
			incorrect += db.getIncorrectlyAnswered(chapter);
		}
		assertEquals(Arrays.asList(14, 5, 9, 2), Arrays.asList(attempted, answered, unanswered, incorrect));
		// A test over two chapters of subject A counts once for that subject.
		assertEquals(Arrays.asList(1, 0, 0), Arrays.asList(db.getTestCountForSubject(1),
				db.getTestCountForSubject(2), db.getTestCountForSubject(3)));
		// Chapter 5, B1, has no saved rows and reads zero throughout.
		assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(db.getTotalQuestionsAttemptedFor(5),
				db.getNoOfAnswered(5), db.getNoOfUnanswered(5), db.getIncorrectlyAnswered(5)));
	}

	/** Chapter A3 in 2 s: 4 right, 2 wrong, 1 unanswered; B1 in 3 s: 2 right, 1 wrong, 4 unanswered. */
	private void takeTwoTests() throws Exception {
		AppRun.takeTest(home, 1, 2, new int[] { 3 }, 1, 0, 3, 2, 1, 2, -1);
		// B1 gets only three option rows, so takeTest leaves its other four pages unanswered.
		AppRun.takeTest(home, 2, 3, new int[] { 5 }, 3, 2, 1);
	}

	private static String answers() {
		List<String> answers = new ArrayList<>();
		for (QuestionBean bean : QuestionPagerAdapter.ques_data) {
			answers.add(bean.getId() + ":" + bean.getAnswerSelected());
		}
		return answers.toString();
	}

	private static String values(DataSet<?> set) {
		List<String> values = new ArrayList<>();
		for (Entry entry : set.getYVals()) {
			// Values are rounded here only so they compare as whole numbers.
			values.add(entry.getXIndex() + ":" + Math.round(entry.getVal()));
		}
		return set.getLabel() + " " + values;
	}
}
