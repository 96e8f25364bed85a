/*
 * Computes and shows the result of the test just finished. getResult walks the shared question
 * list in QuestionPagerAdapter.ques_data, counting answered and correct questions. It scores one
 * mark per correct answer, less the database's negative mark for each wrong one, so the database
 * must be opened before it runs. The other fields come from static SydafenApplication state and
 * from elapsed time stored under "min" and "sec" in the "prefs" shared preferences. The solution
 * button clears that stored time, switches the global flags to solution mode and opens
 * TestONNavigation, finishing this screen.
 */
package com.sydafen.nismequitysales;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.session.SessionTimer;

public class ScoreCard extends AppCompatActivity{

	DataBaseHelper db;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;

	/**
	 * Filled by getResult: answered count, correct count, unanswered count and the final score.
	 */
	int questionSelected = 0;
	int rightAnswers = 0;
	int questionUnanswered = 0;
	float marks = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_card);
		 
		
		
		sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
		db = new DataBaseHelper(this);
		try {
			db.openDataBase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// totalTimeForTest holds minutes, so multiplying by 60 compares it with sessiontime in
		// seconds. For example, 30 minutes gives 1800, and the toast shows once sessiontime passes
		// 1800.
		if(SydafenApplication.totalTimeForTest * 60 < SessionTimer.sessiontime ){
    		Toast toast = Toast.makeText(ScoreCard.this, "!!! Sorry Time Out !!!", Toast.LENGTH_LONG);
	         toast.setGravity(Gravity.CENTER, 0, 0);
	         toast.show();
    	}

		// Must run before the texts are set, since the fields start at zero and are only filled
		// here.
		getResult();
		
		TextView tvTestScore = (TextView) findViewById(R.id.tvTestScore);
		TextView tvCourse = (TextView) findViewById(R.id.tvCourse);
		TextView tvSubject = (TextView) findViewById(R.id.tvSubject);
		TextView tvChapter = (TextView) findViewById(R.id.tvChapter);
		TextView tvTesttakenon = (TextView) findViewById(R.id.tvTesttakenon);
		TextView tvQuestionsAnswered = (TextView) findViewById(R.id.tvQuestionsAnswered);
		TextView tvQuestionsUnanswered = (TextView) findViewById(R.id.tvQuestionsUnanswered);
		TextView tvTimetaken = (TextView) findViewById(R.id.tvTimetaken);

		Button btnSeeSolution = (Button) findViewById(R.id.btnSeeSolution);
		
		db.getTestScore(SydafenApplication.lastTestId);
		String courseName= db.getCourseName(SydafenApplication.course_id);
		String subjectName= db.getSubjectName(SydafenApplication.getSubjectId());
		
		// Set values retrieved from db in UI 
		tvTestScore.setText(marks+" out of "+SydafenApplication.totalMarks);
		tvCourse.setText(courseName+"");
		tvSubject.setText(subjectName+"");
		tvChapter.setText(SydafenApplication.chapterList);
		tvTesttakenon.setText("");
		tvQuestionsAnswered.setText(questionSelected+"");
		tvQuestionsUnanswered.setText(questionUnanswered+"");	
		
		
		int min = sharedPreferences.getInt("min", 0);
		int sec = sharedPreferences.getInt("sec", 0); 
		// With zero minutes only seconds are shown, so 0 min 45 sec displays as "45 sec ".
		if(min<=0){
		tvTimetaken.setText(sec+" sec ");
		}else{
			tvTimetaken.setText(min+" min "+sec+" sec");
		}
				
		tvTesttakenon.setText(SydafenApplication.testTakenOn);
				
		btnSeeSolution.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Resetting the stored time means a later score card does not show this test's
				// time.
				editor=sharedPreferences.edit(); 				
				editor.putInt("sec", 0) ;
				editor.putInt("min", 0) ;
				editor.commit();
				SydafenApplication.is_solution = true;	
				SydafenApplication.isTest = false;
				startActivity(new Intent(ScoreCard.this, TestONNavigation.class));
				finish();
			}
		});
		
	}
	
	public void getResult() {
		
		for (int i = 0; i < QuestionPagerAdapter.ques_data.size(); i++) {
			
				// -1 marks a question with no option chosen. answerSelected counts from 0 and
				// correctOption from 1, hence the +1: picking the first option (0) matches
				// correctOption 1.
				if(QuestionPagerAdapter.ques_data.get(i).getAnswerSelected() != -1){
					questionSelected++;
					if(QuestionPagerAdapter.ques_data.get(i).getCorrectOption() == QuestionPagerAdapter.ques_data.get(i).getAnswerSelected()+1){
						rightAnswers++;
					}					
				}
		}
		
		questionUnanswered = QuestionPagerAdapter.ques_data.size() - questionSelected;	
		
		// One mark per right answer minus the negative mark per wrong answer. For example, 10
		// answered with 7 right and a negative mark of 0.25 gives 7 − 3 × 0.25 = 6.25.
		marks = (1*rightAnswers)-((questionSelected-rightAnswers)*db.getNegMarks(0));
	}

}
