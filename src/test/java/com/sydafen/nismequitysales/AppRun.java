package com.sydafen.nismequitysales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Opens screens the way the app joins them: each from the intent the previous one started. */
final class AppRun {

	private AppRun() {
	}

	/** The launcher's way in: the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		return open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The activity class is read from the intent's component, so the intent must name an
		// explicit class; an intent without a component throws here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and can be clicked.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		// Clicks post their work to the main looper; idling first lets the started activity be
		// recorded before it is asked for.
		idle();
		// getNextStartedActivity consumes the intent, so each started screen is handed out only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		}
		return open(intent);
	}

	/** The launcher's start, then the tap through to the main menu. */
	static HomeActivity home() throws Exception {
		Activity splash = launch();
		// The splash moves on only from this tap; the screen it starts is the one returned as the
		// main menu.
		splash.findViewById(R.id.ll_top).performClick();
		return next(splash);
	}

	/** Opens the main menu's entry at this position. */
	static <T extends Activity> T menu(Activity home, int entry) throws Exception {
		((AdapterView<?>) home.findViewById(R.id.gv_menu)).performItemClick(null, entry, entry);
		// Any activity the menu started earlier and that was never opened would be returned here
		// instead.
		return next(home);
	}

	/**
	 * A timed test on the given chapters, loaded as ChaptersListScreen loads them, answered (option
	 * row per question page, -1 for none), run for the given seconds and submitted.
	 */
	static void takeTest(Activity home, int subject, int seconds, int[] chapterIds, int... options)
			throws Exception {
		// Menu entry 0 is the timed test's subject list.
		Activity subjects = menu(home, 0);
		((ListView) subjects.findViewById(R.id.lv_subject)).performItemClick(null, subject - 1, subject);
		// Subjects are numbered from 1 and list rows from 0, so subject 1 is row 0.
		Activity chapters = AppRun.next(subjects);
		DataBaseHelper db = new DataBaseHelper(chapters);
		List<ChapterBean> picked = new ArrayList<>();
		List<String> names = new ArrayList<>();
		// The picked chapters follow the database's order, not the order of chapterIds; an id that
		// is not in this subject is dropped without notice.
		for (ChapterBean bean : db.getAllChapters(subject)) {
			for (int id : chapterIds) {
				if (bean.getChid() == id) {
					picked.add(bean);
					names.add(bean.getChname());
				}
			}
		}
		SydafenApplication.chapterList = String.join(", ", names);
		// The same statics ChaptersListScreen fills before the instructions: 25 marks, a time of
		// 30, and difficulty mode 1 for the selection.
		SydafenApplication.totalMarks = 25;
		SydafenApplication.totalTimeForTest = 30;
		SydafenApplication.marksCount = 0;
		SydafenApplication.questionsList = db.getQuestionsWithImage(picked, 1);
		SydafenApplication.marksCount = 0;
		// The instructions are opened directly, as there is no started intent to take.
		Activity instruction = AppRun.open(new Intent(chapters, Instruction.class));
		instruction.findViewById(R.id.btnStart).performClick();
		Activity test = AppRun.next(instruction);

		for (int page = 0; page < options.length; page++) {
			answer(page, options[page]);
		}
		// Moves the looper clock on by this many seconds, so the test's timer counts that time; 0
		// submits at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		shadowOf(test).clickMenuItem(R.id.menu_submitbtn);
		// Takes the screen the submit started, so a later next() call does not return it instead.
		AppRun.next(test);
	}

	/** Taps the option row on the question page; a negative row leaves the question unanswered. */
	static void answer(int page, int row) {
		if (row < 0) {
			return;
		}
		// The pager is a static field, so it belongs to the fragment created last.
		ViewPager pager = TestONNavigation.PlaceholderFragment.viewPager;
		// No smooth scroll: the page changes at once, with no animation left pending on the
		// looper.
		pager.setCurrentItem(page, false);
		AppRun.idle();
		// Pager children are not in page order, and only pages near the current item exist; the
		// question text finds the right one.
		String question = QuestionPagerAdapter.ques_data.get(page).getQuestionText();
		for (int c = 0; c < pager.getChildCount(); c++) {
			if (AppRun.texts(pager.getChildAt(c)).contains(question)) {
				ListView rows = pager.getChildAt(c).findViewById(R.id.list);
				// The row index counts the list's children on screen, so the row must be showing.
				rows.performItemClick(rows.getChildAt(row), row, row);
			}
		}
	}

	/** Question id of the bank as the pagers get it, under another code (type, description, options). */
	static QuestionBean question(long id, String code) throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		QuestionBean question = db.getQuestionWith(id);
		question.setQuestionCode(code);
		// The metadata comes from the code, so it is set again once the code has been changed.
		question.setMetadata(db.setQuestionMetaData(code));
		return question;
	}

	/** Question 8 (text, image, text and image explanation) under this code, with an equation in it and in its explanation. */
	static QuestionBean everyPart(String code) throws Exception {
		QuestionBean q = question(8, code);
		q.setQuestionEqn("equations/q_equation.mml");
		q.setExplanationEqn("equations/explanation.mml");
		return q;
	}

	/** Questions 19 and 20 over passage 18: as text, image and equation over 19, as image only over 20. */
	static QuestionBean[] passages() throws Exception {
		// Passage 18 gets an image and an equation only in the copy over 19; the copy over 20 is
		// loaded fresh under another code.
		QuestionBean full = question(18, "370000000");
		full.setQuestionImage("images/shape_circle.png");
		full.setQuestionEqn("equations/explanation.mml");
		QuestionBean first = question(19, "111111000");
		first.setComprehensionQuestions(Arrays.asList(full));
		QuestionBean second = question(20, "111111000");
		second.setComprehensionQuestions(Arrays.asList(question(18, "320000000")));
		return new QuestionBean[] { first, second };
	}

	/** The passage dialog that a tap on this page's passage button opens: its texts, then its equation's markup. */
	static List<String> passage(View page) {
		page.findViewById(R.id.btnComprehensionOpen).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		List<String> texts = texts(dialog);
		// The markup is added after the texts, so callers find it in the last element.
		texts.add(shadowOf((WebView) dialog.findViewById(R.id.mathView)).getLastLoadDataWithBaseURL().data);
		return texts;
	}

	/** The test screen in solution mode (or practice) over these questions, as ChapterList and ScoreCard leave them. */
	static <T extends Activity> T pages(Class<T> screen, QuestionBean... questions) throws Exception {
		SydafenApplication.questionsList = new ArrayList<>(Arrays.asList(questions));
		// Solution mode only for TestONNavigation; neither screen runs as a timed test.
		SydafenApplication.is_solution = screen == TestONNavigation.class;
		SydafenApplication.isTest = false;
		return open(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// A view that is not VISIBLE gives no text, and neither do its children; empty texts are
		// skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** Draws the activity's window into target/screens/NAME.png. */
	static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The window must already be laid out: createBitmap throws on a width or height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory the tests run in.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
