/*
 * Drives practice mode from main menu entry 1, through a subject's chapter list, into PrQuestion.
 * It answers pages and reads the drawer, the pages and the dialogs they show, then exercises the
 * buy dialog that appears at the end of a free chapter. Before each test, wireStore makes the
 * app's service binding for com.android.vending return a StoreBillingService built here, so a test
 * can mark the premium sku owned. The static helpers find the question page on screen, tap list
 * rows through fresh adapter views and read the latest alert dialog. Several tests build pages
 * straight from AppRun's questions instead of going through the menu.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.vending.billing.StoreBillingService;
import com.sydafen.model.QuestionBean;
import com.sydafen.practicetest.ChapterList;
import com.sydafen.practicetest.PrNavigationDrawerFragment;
import com.sydafen.practicetest.PrQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Practice of a subject's chapters, and buying premium from the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	StoreBillingService store;

	@Before
	public void wireStore() {
		Application app = RuntimeEnvironment.getApplication();
		store = new StoreBillingService(app);
		// Robolectric returns this instance from any bindService to that component name.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", StoreBillingService.class.getName()), store);
	}

	static void tap(ListView list, int position) {
		// The row is built afresh with getView, so positions not laid out on screen can be tapped
		// too; the idle lets posted work finish.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppRun.idle();
	}

	/** Home "Practice Test" -> "Sample Subject A" -> its practice chapters. */
	static ChapterList chapters() throws Exception {
		Activity subjects = AppRun.menu(AppRun.home(), 1);
		ListView list = subjects.findViewById(R.id.lv_subject);
		// The subject's position is taken as its index among the list's visible texts, which holds
		// while each row shows a single text.
		tap(list, AppRun.texts(list).indexOf("Sample Subject A"));
		return AppRun.next(subjects);
	}

	static String button(ChapterList chapters, int row) {
		ListView list = chapters.findViewById(R.id.lv_practice_chapters);
		// Each call binds a new row, so the label is read as the adapter gives it at that moment.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.btnPay)).getText().toString();
	}

	/** The question page on screen: the one labelled "Q n" for the pager's current item. */
	static View page(PrQuestion pr) {
		ViewPager pager = pr.findViewById(R.id.prquestion_pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The pager keeps neighbouring pages as children as well, so a child's index need not
			// match the current item. The label is matched exactly, trailing space included.
			if (AppRun.texts(pager.getChildAt(i)).contains("Q " + (pager.getCurrentItem() + 1) + " ")) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page for question " + (pager.getCurrentItem() + 1));
	}

	static void answer(PrQuestion pr, int option) {
		tap((ListView) page(pr).findViewById(R.id.list), option);
	}

	/** Answers the questions after the current one, each with its first option, going on with "next". */
	static void answerTheRest(PrQuestion pr) {
		ViewPager pager = pr.findViewById(R.id.prquestion_pager);
		while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
			// The buy dialog must not show before the last question has been answered.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			pr.findViewById(R.id.btnNextQuestion).performClick();
			AppRun.idle();
			answer(pr, 0);
		}
	}

	/** Practises free chapter A3 to its end: the buy dialog is showing. */
	static PrQuestion practiseChapterA3() throws Exception {
		ChapterList chapters = chapters();
		// Row 2 is chapter A3, a free one.
		tap((ListView) chapters.findViewById(R.id.lv_practice_chapters), 2);
		PrQuestion pr = AppRun.next(chapters);
		answer(pr, 0);
		answerTheRest(pr);
		return pr;
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static String clickBuy() {
		// The newest alert dialog, once the looper has run, is the one shown after the purchase
		// attempt.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppRun.idle();
		return message();
	}

	/** The state icon of the drawer's row for this question. */
	static int drawerIcon(int row) {
		TextView text = (TextView) PrNavigationDrawerFragment.QLA.getView(row, null, null);
		// Index 2 of getCompoundDrawables is the right-hand drawable, where the row shows its
		// state.
		return shadowOf(text.getCompoundDrawables()[2]).getCreatedFromResId();
	}

	@Test
	public void freeChaptersPractiseWithSolutionsAtOnceAndTheLockedOneDoesNotOpen() throws Exception {
		ChapterList chapters = chapters();
		assertEquals(Arrays.asList("Start Free Practice", "Start Free Practice", "Start Free Practice",
				"Buy Premium to Start Practicing"), Arrays.asList(button(chapters, 0), button(chapters, 1),
				button(chapters, 2), button(chapters, 3)));
		ListView list = chapters.findViewById(R.id.lv_practice_chapters);
		tap(list, 3);
		assertNull(shadowOf(chapters).getNextStartedActivity());

		tap(list, 2);
		PrQuestion pr = AppRun.next(chapters);
		// Chapter A3's seven questions each get a drawer row.
		assertEquals(7, PrNavigationDrawerFragment.QLA.getCount());
		assertEquals(Arrays.asList("Q 1 ", "Placeholder question 21: what is 2 + 1?", "2", "3", "4", "5"),
				AppRun.texts(page(pr)));

		ListView before = page(pr).findViewById(R.id.list);
		answer(pr, 1);
		// Picking row 1, the right option "3", adds the solution and explanation to the same page
		// at once.
		assertEquals(Arrays.asList("Q 1 ", "Placeholder question 21: what is 2 + 1?", "2", "3", "4", "5",
				"Solution : ", "3", "Explanation : ", "2 + 1 = 3, so option 2 is the answer."),
				AppRun.texts(page(pr)));
		assertEquals("-x--", TimedTestTest.ticks(page(pr).findViewById(R.id.list)));
		assertEquals("-x--", TimedTestTest.ticks(before)); // the rows as they were, bound again
		// Only the answered question's drawer row switches to the answered icon.
		assertEquals(R.drawable.answered, drawerIcon(0));
		assertEquals(R.drawable.unanswered, drawerIcon(1));

		answerTheRest(pr);
		assertEquals(R.drawable.answered, drawerIcon(6));
		assertEquals("To Practice More Question of this module click on Buy.", message());
	}

	@Test
	public void aLetterPickInAMatchTheColumnRowMarksThatRowAndShowsTheExplanation() throws Exception {
		ChapterList chapters = chapters();
		tap((ListView) chapters.findViewById(R.id.lv_practice_chapters), 1);
		PrQuestion pr = AppRun.next(chapters);
		tap((ListView) pr.findViewById(R.id.pr_navigation_drawer), 7);
		// question 17 matches rows 1, 2, 3 with b, c, a
		View page = page(pr);
		assertFalse(AppRun.texts(page).contains("Explanation : "));
		ListView rows = page.findViewById(R.id.list);
		// Letter 2 is b, row 1's match, so the right icon shows.
		assertEquals(R.drawable.right, pick(rows, 0, 2));
		// the explanation shows on this same page at once, not only once it is built again
		assertTrue(AppRun.texts(page).containsAll(Arrays.asList("Explanation : ",
				"A square has four sides, a triangle three and a pentagon five.")));
		View again = rows.getAdapter().getView(0, null, rows); // row 1 bound again keeps its b
		assertEquals(2, ((Spinner) again.findViewById(R.id.ans_spinner)).getSelectedItemPosition());
		// Row 3 matches a, so picking b there shows the wrong icon.
		assertEquals(R.drawable.wrong, pick(rows, 2, 2));
	}

	@Test
	public void answersOutlastThePagesBuiltAgain() throws Exception {
		ChapterList chapters = chapters();
		tap((ListView) chapters.findViewById(R.id.lv_practice_chapters), 2);
		PrQuestion pr = AppRun.next(chapters);
		answer(pr, 1);
		pr.findViewById(R.id.btnNextQuestion).performClick();
		pr.findViewById(R.id.btnNextQuestion).performClick();
		pr.findViewById(R.id.btnPreviousQuestion).performClick();
		AppRun.idle();
		// question 1's page, built again while unanswered question 2 shows
		ViewPager pager = pr.findViewById(R.id.prquestion_pager);
		List<String> first = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (AppRun.texts(pager.getChildAt(i)).contains("Q 1 ")) {
				first = AppRun.texts(pager.getChildAt(i));
			}
		}
		// The explanation still shows on the rebuilt page, so the answer outlives the page's
		// views.
		assertTrue(String.valueOf(first), first.contains("Explanation : "));

		tap((ListView) pr.findViewById(R.id.pr_navigation_drawer), 0);
		answer(pr, 1);
		// Answering question 1 again leaves the counter at 1, so a question counts once however
		// often it is answered.
		assertEquals(1, PrQuestion.counter);
	}

	@Test
	public void pagesShowEveryPartOfTheirQuestionAndOfAFullExplanation() throws Exception {
		for (String code : new String[] { "152222000", "162222000", "172222000" }) {
			QuestionBean q = AppRun.everyPart(code);
			ViewPager pager = AppRun.pages(PrQuestion.class, q).findViewById(R.id.prquestion_pager);
			List<String> texts = AppRun.texts(pager.getChildAt(0));
			// The message argument names the code that failed. The question text shows except
			// under 162222000, and the image shows except under 152222000.
			assertEquals(code, !code.equals("162222000"), texts.contains(q.getQuestionText()));
			assertEquals(code, !code.equals("152222000"),
					((ImageView) pager.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);
			// Whatever the code, answering row 1 shows the explanation header and its text.
			tap((ListView) pager.getChildAt(0).findViewById(R.id.list), 1);
			texts = AppRun.texts(pager.getChildAt(0));
			assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Explanation : ", q.getExplanationText())));
		}
	}

	@Test
	public void aPassageOpensWithItsOwnKindTextAndEquation() throws Exception {
		QuestionBean[] questions = AppRun.passages();
		String passage = questions[0].getComprehensionQuestions().get(0).getQuestionText();
		// page(pr) finds the first question's page, whose passage was set up with text, image and
		// equation.
		List<String> shown = AppRun.passage(page(AppRun.pages(PrQuestion.class, questions)));
		// The last entry is the markup loaded into the dialog's WebView, which must carry the
		// equation's fraction element.
		assertTrue(shown.toString(), shown.contains(passage) && shown.get(shown.size() - 1).contains("mfrac"));
	}

	@Test
	public void questionsOfOtherKindsStillGetTheirPages() throws Exception {
		// a question of type 3 without a passage, and a choice question with no description kind
		PrQuestion pr = AppRun.pages(PrQuestion.class, AppRun.question(10, "311111000"), AppRun.question(11, "101111000"));
		// Both questions must get a page; with the pager's default offscreen limit, both pages are
		// children at once.
		assertEquals(2, ((ViewPager) pr.findViewById(R.id.prquestion_pager)).getChildCount());
	}

	/** Picks the letter (1 = a) in the row's spinner: the icon the row then shows. */
	static int pick(ListView rows, int row, int letter) {
		((Spinner) rows.getChildAt(row).findViewById(R.id.ans_spinner)).setSelection(letter);
		AppRun.idle();
		ImageView icon = rows.getChildAt(row).findViewById(R.id.ivSolution);
		assertEquals(View.VISIBLE, icon.getVisibility());
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void buyIsRefusedWhenUnpaidAndNothingUnlocks() throws Exception {
		practiseChapterA3();
		// With nothing owned in the store, the purchase fails with an error message.
		assertEquals("Message: Error in Purchasing", clickBuy());

		ChapterList chapters = chapters();
		// A refused buy leaves chapter A4 locked.
		assertEquals("Buy Premium to Start Practicing", button(chapters, 3));
		tap((ListView) chapters.findViewById(R.id.lv_practice_chapters), 3);
		assertNull(shadowOf(chapters).getNextStartedActivity());
	}

	@Test
	public void buyPaidByTheStoreStillNeedsTheStoreSignatureAndCancelSaysSo() throws Exception {
		PrQuestion pr = practiseChapterA3();
		// With the premium sku owned, the buy goes on to start a purchase screen for a result.
		store.setOwned(SydafenApplication.infinit_test_sku);

		clickBuy();
		ShadowActivity.IntentForResult buy = shadowOf(pr).getNextStartedActivityForResult();
		assertEquals(10001, buy.requestCode);
		// The result must come back against the same intent to reach the activity under its
		// request code.
		shadowOf(pr).receiveResult(buy.intent, Activity.RESULT_CANCELED, null);
		AppRun.idle();
		assertEquals("Message: User Cancelled Purchase", message());

		answer(pr, 0); // answering again brings the buy dialog back
		clickBuy();
		buy = shadowOf(pr).getNextStartedActivityForResult();
		// the stand-in has no signing key: its purchase is paid but unsigned, and the check refuses it
		shadowOf(pr).receiveResult(buy.intent, Activity.RESULT_OK, buy.intent);
		AppRun.idle();
		assertEquals("Message: Error in Purchasing", message());
	}
}
