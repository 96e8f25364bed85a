/*
 * Walks a timed test under Robolectric from the home menu's first entry, through the subject list,
 * the chapter list, the instruction screen and the question pager, to the score card, the saved
 * database rows and the solution view. Abort, time-out and a rebuilt test screen are covered too,
 * as are match-the-column marking and the parts of a question page. Private helpers chain the
 * screens: each action starts an activity, and AppRun.next builds it. A question's page is found
 * by its "Q n " label, not by child index. Time moves with ShadowSystemClock.advanceBy followed by
 * AppRun.idle, and the expected times and marks follow from the chapters ticked and those
 * advances.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydafen.database.DataBaseHelper;
import com.sydafen.mmlfilehandlers.MmlHandler;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.TestSaved;
import com.sydafen.practicetest.PrQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** A timed test from the main menu, its score card, its solutions, abort and time-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TimedTestTest {

	@Test
	public void tickedChaptersShowTheirQuestionsAndTheDrawerShowsAnswers() throws Exception {
		// Practice first (it counts marks too): the test must still get its full marks.
		Activity home = AppRun.home();
		// Menu entry 1 leads to practice; subject 0 and chapter 0 are tapped there.
		tap(home.findViewById(R.id.gv_menu), 1);
		Activity practiceSubjects = AppRun.next(home);
		tap(practiceSubjects.findViewById(R.id.lv_subject), 0);
		Activity practice = AppRun.next(practiceSubjects);
		tap(practice.findViewById(R.id.lv_practice_chapters), 0);
		// Only the started intent is checked: the practice question screen is never built, just
		// routed to.
		assertEquals(PrQuestion.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
		ChaptersListScreen chapters = chapters(home);
		// With no chapter ticked, Start only shows a toast and opens no activity.
		chapters.findViewById(R.id.btnStartTest).performClick();
		assertEquals("Please select chapter", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(chapters).getNextStartedActivity());

		// Rows 0 and 1 are Chapter A1 and Chapter A2, as the instruction text below confirms.
		Activity instruction = instruction(chapters, 0, 1);
		String text = AppRun.texts(instruction).get(0);
		// The summary is the instruction screen's first text and carries the chapters, 19
		// questions, 25 marks, 30 minutes and the 0.25-mark penalty.
		assertTrue(text, text.contains("Chapters: Chapter A1, Chapter A2") && text.contains("Questions: 19")
				&& text.contains("Total marks: 25") && text.contains("Time: 30 minutes") && text.contains("loses 0.25 marks"));
		TestONNavigation nav = begin(instruction);
		// The question set that the test screen works from holds only questions of chapter ids 1
		// and 2, the two ticked chapters.
		for (QuestionBean q : SydafenApplication.questionsList) {
			assertTrue(q.getId() + "", q.getChapter_id() == 1 || q.getChapter_id() == 2);
		}
		List<String> first = AppRun.texts(page(nav, 0));
		assertTrue(first.toString(), first.containsAll(List.of("Placeholder question 1: what is 5 + 6?", "10", "11", "12", "13")));
		// A running test hides the explanation; only the solution view shows it.
		assertFalse(first.toString(), first.contains("Explanation : "));
		// Question 1 has no previous question, so that button starts disabled.
		assertFalse(nav.findViewById(R.id.btnPreviousQuestion).isEnabled());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
		AppRun.idle();
		// The expected label is one second below plain arithmetic: 1800 − 65 = 1735 s would be 28
		// min 55 s, but 54 secs is asserted.
		assertEquals("Time Left : 28 mins 54 secs", text(nav, R.id.tvTimeLeft));

		answer(nav, 0, 1);
		// Option row 1 of question 1 is tapped, so only the second box is ticked.
		assertEquals("-x--", ticks(page(nav, 0).findViewById(R.id.list)));
		nav.findViewById(R.id.btnNextQuestion).performClick();
		answer(nav, 1, 0);
		// Question 2 gets option 0 and is then cleared, so it counts as unanswered, as its drawer
		// icon below shows.
		nav.findViewById(R.id.btnClearAnswer).performClick();
		AppRun.idle();
		// Drawer row 2 moves the pager to question 3, whose page must then exist.
		tap(nav.findViewById(R.id.navigation_drawer), 2);
		AppRun.idle();
		assertTrue(AppRun.texts(page(nav, 2)).contains("Placeholder question 3: what is 2 + 2?"));
		// The neighbouring page, question 4, is built too and lists four options.
		assertEquals(4, ((ListView) page(nav, 3).findViewById(R.id.list)).getAdapter().getCount());
		// Mark for review acts on the current page, question 3, which has no answer.
		nav.findViewById(R.id.cbMarkForReview).performClick();
		// Drawer icons: question 1 answered, question 2 cleared back to unanswered, question 3
		// review-marked and shown with the wronganswered icon, question 4 untouched.
		assertEquals(R.drawable.answered, drawerIcon(nav, 0));
		assertEquals(R.drawable.unanswered, drawerIcon(nav, 1));
		assertEquals(R.drawable.wronganswered, drawerIcon(nav, 2));
		assertEquals(R.drawable.unanswered, drawerIcon(nav, 3));

		tap(nav.findViewById(R.id.navigation_drawer), 0);
		AppRun.idle();
		// Back on question 1 through the drawer, the earlier choice is restored as the list's
		// checked position 1.
		assertEquals(1, ((ListView) page(nav, 0).findViewById(R.id.list)).getCheckedItemPosition());
	}

	@Test
	public void submitSavesTheTestAndTheScoreCardShowsItsFigures() throws Exception {
		// Chapters A3 and A4 (14 questions): question 1 answered right, question 2 wrong,
		// submitted after 65 s.
		ScoreCard card = submitted();
		// 0.75 = 1 mark for the right answer − 0.25 for the wrong one; the 12 unanswered questions
		// cost nothing on the card.
		assertEquals("0.75 out of 25", text(card, R.id.tvTestScore));
		assertEquals("Demo Course", text(card, R.id.tvCourse));
		assertEquals("Sample Subject A", text(card, R.id.tvSubject));
		assertEquals("Chapter A3, Chapter A4", text(card, R.id.tvChapter));
		// 2 answered + 12 unanswered = the 14 saved rows checked below.
		assertEquals("2", text(card, R.id.tvQuestionsAnswered));
		assertEquals("12", text(card, R.id.tvQuestionsUnanswered));
		// The 65 s are shown as "1 min 5 sec" and stored as "00:1:5".
		assertEquals("1 min 5 sec", text(card, R.id.tvTimetaken));

		DataBaseHelper db = new DataBaseHelper(card);
		assertEquals(1, db.getAllTests().size());
		com.sydafen.model.Test test = db.getAllTests().get(0);
		// The stored chapter ids are those of the ticked rows 2 and 3.
		assertEquals("3, 4", test.getChapterids());
		assertEquals("00:1:5", test.getTimerequired());
		assertEquals(25f, test.getTesttotalscore(), 0);
		assertEquals(14, db.getTestDataFor(test.getId()).size());
		assertEquals(0.75, db.getMarksObtainedFor(test.getId()), 1e-6);
		// getTestScore, unlike getMarksObtainedFor, takes 0.25 off each of the 13 questions not
		// answered right: 1 − 3.25 = −2.25.
		assertEquals(1 - 13 * 0.25, db.getTestScore(test.getId()), 1e-6);
	}

	@Test
	public void seeSolutionShowsExplanationsAndRightAndWrongMarks() throws Exception {
		ScoreCard card = submitted();
		card.findViewById(R.id.btnSeeSolution).performClick();
		TestONNavigation solution = AppRun.next(card);
		List<String> first = AppRun.texts(page(solution, 0));
		// The solution view shows each question's explanation, which the running test hides.
		assertTrue(first.toString(), first.containsAll(List.of("Explanation : ", "2 + 1 = 3, so option 2 is the answer.")));
		// Solution mode has no countdown label.
		assertFalse(AppRun.texts(solution).toString().contains("Time Left"));
		assertEquals(R.drawable.right, optionIcon(solution, 0, 1));
		// On question 2 the chosen option 0 gets the wrong icon and the correct option, row 2,
		// gets the right icon.
		assertEquals(R.drawable.wrong, optionIcon(solution, 1, 0));
		assertEquals(R.drawable.right, optionIcon(solution, 1, 2));
		// Drawer icons now reflect the outcome: right answer, wrong answer, unanswered.
		assertEquals(R.drawable.answered, drawerIcon(solution, 0));
		assertEquals(R.drawable.wronganswered, drawerIcon(solution, 1));
		assertEquals(R.drawable.unanswered, drawerIcon(solution, 2));

		// In solution mode the submit menu item leads back to the home menu instead of submitting.
		shadowOf(solution).clickMenuItem(R.id.menu_submitbtn);
		Intent home = shadowOf(solution).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(AppRun.texts(AppRun.open(home)).contains("Take Test"));
	}

	@Test
	public void backDuringATestAsksAndAbortsUnsaved() throws Exception {
		TestONNavigation nav = begin(instruction(chapters(AppRun.home()), 2, 3));
		answer(nav, 0, 1);
		nav.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
		AppRun.idle();
		assertEquals("Time Left : 28 mins 54 secs", text(nav, R.id.tvTimeLeft)); // the test goes on, timed

		nav.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// A second back press asks again, with the app's own message string.
		assertEquals(nav.getString(R.string.message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		// Confirming aborts: a toast, the screen finishes, nothing else starts and no test is
		// saved.
		assertEquals("Test Aborted", ShadowToast.getTextOfLatestToast());
		assertTrue(nav.isFinishing());
		assertNull(shadowOf(nav).getNextStartedActivity());
		assertTrue(new DataBaseHelper(nav).getAllTests().isEmpty());
	}

	@Test
	public void countdownEndSavesTheTestAndOpensTheScoreCard() throws Exception {
		TestONNavigation nav = begin(instruction(chapters(AppRun.home()), 2, 3));
		answer(nav, 0, 1);
		// One second past the full test time ends the countdown with no submit tap.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(SydafenApplication.totalTimeForTest).plusSeconds(1));
		AppRun.idle();
		assertTrue(nav.isFinishing());
		ScoreCard card = AppRun.next(nav);
		// Only question 1 is answered, and it is right: 1.0 marks and 13 of 14 unanswered.
		assertEquals("1.0 out of 25", text(card, R.id.tvTestScore));
		assertEquals("13", text(card, R.id.tvQuestionsUnanswered));
		DataBaseHelper db = new DataBaseHelper(card);
		assertEquals(1, db.getAllTests().size());
		assertEquals(1.0, db.getMarksObtainedFor(db.getAllTests().get(0).getId()), 1e-6);
	}

	@Test
	public void aTestScreenBuiltAgainKeepsOnlyItsNewCountdown() throws Exception {
		Activity instruction = instruction(chapters(AppRun.home()), 2, 3);
		instruction.findViewById(R.id.btnStart).performClick();
		ActivityController<TestONNavigation> test = Robolectric.buildActivity(TestONNavigation.class,
				shadowOf(instruction).getNextStartedActivity()).setup();
		// recreate destroys the test screen and builds a new one from the same intent.
		test.recreate();
		ShadowSystemClock.advanceBy(Duration.ofMinutes(SydafenApplication.totalTimeForTest).plusSeconds(1));
		AppRun.idle();
		// Exactly one saved test after the time runs out: the destroyed instance's countdown does
		// not submit a second one.
		assertEquals(1, new DataBaseHelper(test.get()).getAllTests().size());
	}

	@Test
	public void pagesShowEveryPartOfTheirQuestionAndOfAFullExplanation() throws Exception {
		// AppRun.everyPart gives a question for each code. Code 162222000 is expected without
		// question text and 152222000 without an image, while the third has both.
		for (String code : new String[] { "152222000", "162222000", "172222000" }) {
			QuestionBean q = AppRun.everyPart(code);
			// The pager's first child holds the only question's page.
			View page = ((ViewGroup) AppRun.pages(TestONNavigation.class, q).findViewById(R.id.question_pager)).getChildAt(0);
			List<String> texts = AppRun.texts(page);
			assertEquals(code, !code.equals("162222000"), texts.contains(q.getQuestionText()));
			assertEquals(code, !code.equals("152222000"), ((ImageView) page.findViewById(R.id.imageView)).getDrawable() != null);
			assertTrue(texts.toString(), texts.containsAll(List.of("Explanation : ", q.getExplanationText())));
		}
		// The equation asset's MathML is expected back line by line, each line ended with a
		// newline.
		assertEquals("<math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n<mi>x</mi><mo>=</mo><mn>1</mn>\n</math>\n",
				MmlHandler.getMmlContentnew("equations/option_x1.mml", RuntimeEnvironment.getApplication()));
	}

	@Test
	public void aPassageOpensWithItsOwnKindTextAndEquation() throws Exception {
		QuestionBean[] questions = AppRun.passages();
		String passage = questions[0].getComprehensionQuestions().get(0).getQuestionText();
		List<String> shown = AppRun.passage(page(AppRun.pages(TestONNavigation.class, questions), 0));
		// The passage's own text must be shown, and the last shown part must be its equation's
		// MathML, which contains an mfrac element.
		assertTrue(shown.toString(), shown.contains(passage) && shown.get(shown.size() - 1).contains("mfrac"));
	}

	@Test
	public void matchTheColumnIsStoredRightOnlyWithEveryRowRightInTheFirstTestAndLaterOnes() throws Exception {
		// question 17 matches rows 1, 2, 3 with b, c, a (1 = a, 0 = none)
		assertEquals("1.0 3", matchTheColumnTest(2, 3, 1));
		// Row 1 given a (1) instead of b (2): one wrong row makes the whole question wrong, −0.25
		// with retest count 0.
		assertEquals("-0.25 0", matchTheColumnTest(1, 3, 1));
	}

	@Test
	public void matchTheColumnWithAnEmptyRowIsStoredWrongInTheFirstTestAndAllRightLater() throws Exception {
		// Row 3 left at none (0) counts as wrong in this first test.
		assertEquals("-0.25 0", matchTheColumnTest(2, 3, 0));
		// A second test in the same database with all rows right is stored as right, and the
		// helper reads that latest test.
		assertEquals("1.0 3", matchTheColumnTest(2, 3, 1));
	}

	@Test
	public void aMatchTheColumnSolutionMarksRowsLeftOutOfItsSavedAnswerWrong() throws Exception {
		QuestionBean q = AppRun.question(17, "210000000");
		q.setmtc_answered("{0=b}"); // as YourPerformance hands a saved answer on
		TestONNavigation nav = AppRun.pages(TestONNavigation.class, q);
		// For the saved answer "{0=b}", row 0 gets the right icon; row 1, missing from that
		// answer, gets the wrong icon.
		assertEquals(R.drawable.right, optionIcon(nav, 0, 0));
		assertEquals(R.drawable.wrong, optionIcon(nav, 0, 1));
	}

	/** A Chapter A2 test with these letters picked on question 17, submitted: its stored marks and retest count. */
	private static String matchTheColumnTest(int... letters) throws Exception {
		// Row 1 is Chapter A2; question 17 is the fourth question of its test, so drawer row 3
		// opens it.
		TestONNavigation nav = begin(instruction(chapters(AppRun.home()), 1));
		tap(nav.findViewById(R.id.navigation_drawer), 3);
		AppRun.idle();
		ListView rows = page(nav, 3).findViewById(R.id.list);
		for (int row = 0; row < letters.length; row++) {
			((Spinner) rows.getChildAt(row).findViewById(R.id.ans_spinner)).setSelection(letters[row]);
		}
		shadowOf(nav).clickMenuItem(R.id.menu_submitbtn);
		DataBaseHelper db = new DataBaseHelper(AppRun.next(nav));
		List<com.sydafen.model.Test> tests = db.getAllTests();
		// Earlier calls in the same test method have saved tests of their own, so only the latest
		// test's rows are read.
		for (TestSaved row : db.getTestDataFor(tests.get(tests.size() - 1).getId())) {
			if (row.getQuestionId() == 17) {
				return row.getMarks_obtained() + " " + row.getRetest_count();
			}
		}
		throw new AssertionError("question 17 not saved");
	}

	/** A test with question 21 answered right, question 22 wrong, the rest left, submitted after 65 s. */
	private static ScoreCard submitted() throws Exception {
		// Rows 2 and 3 are Chapters A3 and A4, as the score card shows.
		TestONNavigation nav = begin(instruction(chapters(AppRun.home()), 2, 3));
		answer(nav, 0, 1);
		nav.findViewById(R.id.btnNextQuestion).performClick();
		answer(nav, 1, 0);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(65));
		AppRun.idle();
		shadowOf(nav).clickMenuItem(R.id.menu_submitbtn);
		assertTrue(nav.isFinishing());
		return AppRun.next(nav);
	}

	private static ChaptersListScreen chapters(Activity home) throws Exception {
		// Menu entry 0 is Take Test; subject 0 is the one whose chapters are used throughout.
		tap(home.findViewById(R.id.gv_menu), 0);
		Activity subjects = AppRun.next(home);
		tap(subjects.findViewById(R.id.lv_subject), 0);
		return AppRun.next(subjects);
	}

	/** Ticks the chapters of the given rows, keeps 25 marks and "Easy", starts and waits for the fetch. */
	private static Activity instruction(ChaptersListScreen chapters, int... rows) throws Exception {
		ListView lv = chapters.findViewById(R.id.lvChapters);
		for (int row : rows) {
			// Each tap toggles a chapter row, so a row given twice would end up unticked.
			tap(lv, row);
		}
		chapters.findViewById(R.id.btnStartTest).performClick();
		// The instruction screen is not started at once: this polls every 10 ms, up to 500 times
		// (about 5 s), idling between tries until an activity has been started.
		for (int i = 0; i < 500 && shadowOf(chapters).peekNextStartedActivity() == null; i++) {
			Thread.sleep(10);
			AppRun.idle();
		}
		return AppRun.next(chapters);
	}

	private static TestONNavigation begin(Activity instruction) throws Exception {
		instruction.findViewById(R.id.btnStart).performClick();
		return AppRun.next(instruction);
	}

	private static void tap(View list, int row) {
		AdapterView<?> view = (AdapterView<?>) list;
		// The row view comes fresh from the adapter, so the row need not be laid out on screen for
		// the click to reach the item listener.
		view.performItemClick(view.getAdapter().getView(row, null, view), row, view.getAdapter().getItemId(row));
	}

	/** The pager's page that shows question n+1. */
	private static ViewGroup page(Activity nav, int n) {
		ViewGroup pager = nav.findViewById(R.id.question_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The trailing space keeps "Q 1 " from matching "Q 10 ", so question 1 is never
			// confused with question 10.
			if (AppRun.texts(pager.getChildAt(i)).contains("Q " + (n + 1) + " ")) {
				return (ViewGroup) pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for question " + (n + 1));
	}

	private static void answer(Activity nav, int n, int row) {
		tap(page(nav, n).findViewById(R.id.list), row);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int drawerIcon(Activity nav, int row) {
		ListView drawer = nav.findViewById(R.id.navigation_drawer);
		TextView item = (TextView) drawer.getAdapter().getView(row, null, drawer);
		// The label check makes sure the row read is the question meant, "Qs 1" for row 0.
		assertEquals("Qs " + (row + 1), item.getText().toString());
		// getCompoundDrawables returns left, top, right and bottom, so index 2 is the icon on the
		// right.
		return shadowOf(item.getCompoundDrawables()[2]).getCreatedFromResId();
	}

	/** Each option row bound again onto its own view: x where its box is ticked. */
	static String ticks(ListView rows) {
		StringBuilder ticks = new StringBuilder();
		for (int row = 0; row < rows.getChildCount(); row++) {
			// Passing the current child as the view to reuse checks that binding sets the box's
			// state on a recycled row, not only on a fresh one.
			View view = rows.getAdapter().getView(row, rows.getChildAt(row), rows);
			ticks.append(((CheckBox) view.findViewById(R.id.singleitemCheckBox)).isChecked() ? "x" : "-");
		}
		return ticks.toString();
	}

	private static int optionIcon(Activity nav, int n, int row) {
		ListView list = page(nav, n).findViewById(R.id.list);
		// A freshly bound row is read, so the answer is the same whether or not that row is on
		// screen.
		Drawable icon = ((ImageView) list.getAdapter().getView(row, null, list).findViewById(R.id.ivSolution)).getDrawable();
		return shadowOf(icon).getCreatedFromResId();
	}
}
