/*
 * Prints a summary of the test already loaded into SydafenApplication, and its button changes only
 * the two mode flags before opening the question screen.
 */
package com.sydafen.nismequitysales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The test's instructions; its button starts the questions as a timed test.
 */
public class Instruction extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instruction);

		TextView tvInstruction = (TextView) findViewById(R.id.tvInstruction);
		// The list's size is read here, so questionsList must be filled before this screen opens;
		// chapterList is shown through its own toString.
		tvInstruction.setText("Chapters: " + SydafenApplication.chapterList
				+ "\nQuestions: " + SydafenApplication.questionsList.size()
				+ "\nTotal marks: " + SydafenApplication.totalMarks
				+ "\nTime: " + SydafenApplication.totalTimeForTest + " minutes"
				+ "\nEach wrong answer loses " + SydafenApplication.neg_mark + " marks."
				+ "\nMark a question for review to come back to it from the list.");

		Button btnStart = (Button) findViewById(R.id.btnStart);
		btnStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both flags are set because an earlier solution review or practice may have left
				// them changed, as the home menu's entries also assume.
				SydafenApplication.isTest = true;
				SydafenApplication.is_solution = false;
				startActivity(new Intent(Instruction.this, TestONNavigation.class));
				// Finishing takes this screen off the back stack, so going back from the test
				// skips the instructions.
				finish();
			}
		});
	}
}
