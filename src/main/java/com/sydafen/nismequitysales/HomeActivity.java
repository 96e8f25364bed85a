package com.sydafen.nismequitysales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.adapter.MenuGrid;
import com.sydafen.database.DataBaseHelper;

import java.util.Arrays;

/**
 * The main menu: one grid entry for each screen that the app opens from here. Each entry sets the
 * mode flags its screen reads, since a finished solution review or practice leaves them changed.
 */
public class HomeActivity extends AppCompatActivity {

	/**
	 * menuIntent maps each position to its screen, so these titles and its cases must change
	 * together.
	 */
	String[] menuTitles = { "Take Test", "Practice Test", "Error Correction Test",
			"Your Performance", "Preparation Graph", "Useful Links", "FAQ", "About Us" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		ActionBar mActionBar = getSupportActionBar();
		// getSupportActionBar returns null when the theme has no action bar, so this screen's
		// theme must supply one.
		mActionBar.setLogo(R.drawable.icon);
		mActionBar.setDisplayUseLogoEnabled(true);
		mActionBar.setDisplayShowHomeEnabled(true);

		int[] menuImages = new int[menuTitles.length];
		// Every entry uses the app icon. The array only needs to match the number of titles.
		Arrays.fill(menuImages, R.drawable.icon);
		GridView gvMenu = (GridView) findViewById(R.id.gv_menu);
		gvMenu.setAdapter(new MenuGrid(this, menuTitles, menuImages));
		gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The intent is built at tap time, so the flags it sets apply to this launch.
				startActivity(menuIntent(position));
			}
		});
	}

	Intent menuIntent(int position) {
		// Positions 7 and above all open AboutScreen.
		switch (position) {
		case 0:
			// Test and practice share SubjectActivity, which reads this flag.
			SydafenApplication.isPracticeTest = false;
			return new Intent(this, SubjectActivity.class);
		case 1:
			SydafenApplication.isPracticeTest = true;
			return new Intent(this, SubjectActivity.class);
		case 2:
			// The retest holds the questions answered wrongly before; it is neither a timed test
			// nor a solution review.
			DataBaseHelper db = new DataBaseHelper(this);
			// Runs before TestONNavigation starts.
			db.getErrorQuestion(db.getAllChaptersForErrorTest());
			SydafenApplication.isTest = false;
			SydafenApplication.is_solution = false;
			return new Intent(this, TestONNavigation.class);
		case 3:
			return new Intent(this, YourPerformance.class);
		case 4:
			return new Intent(this, PreparationGraph.class);
		case 5:
			// The course id goes along as an extra, so the links screen needs no global state for
			// it.
			return new Intent(this, UsefulLinksActivity.class).putExtra("course_id",
					SydafenApplication.course_id);
		case 6:
			return new Intent(this, FaqScreen.class);
		default:
			return new Intent(this, AboutScreen.class);
		}
	}
}
