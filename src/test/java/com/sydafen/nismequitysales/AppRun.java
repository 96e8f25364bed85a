package com.sydafen.nismequitysales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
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
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		}
		return open(intent);
	}

	/** The launcher's start, then the tap through to the main menu. */
	static HomeActivity home() throws Exception {
		Activity splash = launch();
		splash.findViewById(R.id.ll_top).performClick();
		return next(splash);
	}

	/** Opens the main menu's entry at this position. */
	static <T extends Activity> T menu(Activity home, int entry) throws Exception {
		((AdapterView<?>) home.findViewById(R.id.gv_menu)).performItemClick(null, entry, entry);
		return next(home);
	}

	/**
	 * A timed test on the given chapters, loaded as ChaptersListScreen loads them, answered (option
	 * row per question page, -1 for none), run for the given seconds and submitted.
	 */
	static void takeTest(Activity home, int subject, int seconds, int[] chapterIds, int... options)
			throws Exception {
		Activity subjects = menu(home, 0);
		((ListView) subjects.findViewById(R.id.lv_subject)).performItemClick(null, subject - 1, subject);
		Activity chapters = AppRun.next(subjects);
		DataBaseHelper db = new DataBaseHelper(chapters);
		List<ChapterBean> picked = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (ChapterBean bean : db.getAllChapters(subject)) {
			for (int id : chapterIds) {
				if (bean.getChid() == id) {
					picked.add(bean);
					names.add(bean.getChname());
				}
			}
		}
		SydafenApplication.chapterList = String.join(", ", names);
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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		shadowOf(test).clickMenuItem(R.id.menu_submitbtn);
		AppRun.next(test);
	}

	/** Taps the option row on the question page; a negative row leaves the question unanswered. */
	static void answer(int page, int row) {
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

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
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
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
