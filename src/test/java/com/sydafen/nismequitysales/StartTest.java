/*
 * Drives the app's first start under Robolectric on a 360 by 640 dp screen. The first activity
 * must be the splash screen, and a tap on its top layout must open the home activity. That menu
 * must then show all eight entries. The home screen's texts and the path of the file that
 * AppRun.screenshot returns are printed to standard output, so a run can also be checked by eye.
 */
package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The start as a phone's launcher makes it; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

	@Test
	public void launcherTapOpensTheMainMenu() throws Exception {
		Activity splash = AppRun.launch();
		assertEquals(SplashScreen.class, splash.getClass());
		// The tap itself opens nothing here: AppRun.next picks up the activity the splash screen
		// started and builds it.
		splash.findViewById(R.id.ll_top).performClick();
		Activity home = AppRun.next(splash);

		assertEquals(HomeActivity.class, home.getClass());
		List<String> texts = AppRun.texts(home);
		System.out.println("Screen " + home.getClass().getSimpleName() + ": " + texts);
		System.out.println("Saved " + AppRun.screenshot(home, "home").getAbsolutePath());
		for (String entry : new String[] { "Take Test", "Practice Test", "Error Correction Test",
				"Your Performance", "Preparation Graph", "Useful Links", "FAQ", "About Us" }) {
			// Each label is passed as the assertion message, so a failure names the missing menu
			// entry.
			assertTrue(entry, texts.contains(entry));
		}
	}
}
