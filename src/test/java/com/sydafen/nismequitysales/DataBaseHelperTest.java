package com.sydafen.nismequitysales;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.TestSaved;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** DataBaseHelper on the shipped assets: question selection, and saving and scoring tests. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void questionsComeFromTheTickedChaptersUpToTheMarksInDifficultyOrder() throws Exception {
		DataBaseHelper db = database();
		List<ChapterBean> chapters = db.getAllChapters(1);

		// Chapters A1 and A2 hold 19 marks: all of them, easy to hard, the passage 18 as its two questions.
		List<QuestionBean> questions = select(db, chapters.subList(0, 2), 25, 1);
		// 19 and 20 stand where passage 18 would, and 18 rides along on 19.
		assertEquals("1 2 3 8 10 11 12 17 4 5 9 13 14 19 20 6 7 15 16", ids(questions));
		assertEquals("1, 2", SydafenApplication.chapteridList);
		// Selection adds up marksCount; 19 is every mark in chapters A1 and A2.
		assertEquals(19, SydafenApplication.marksCount);
		assertEquals(18, questions.get(13).getComprehensionQuestions().get(0).getId());

		// With 8 marks the selection stops after eight questions.
		assertEquals("21 22 23 28 29 30 24 25", ids(select(db, chapters.subList(2, 4), 8, 1)));
		// The hard pass takes only what the marks left allow.
		assertEquals("21 22 23 28 29 30 24 25 31 32 26", ids(select(db, chapters.subList(2, 4), 11, 1)));
		// Mode 2 starts at level 2, then takes one easy and one hard question in turn.
		assertEquals("24 25 31 32 21 26 22 27 23 33", ids(select(db, chapters.subList(2, 4), 10, 2)));
		// Chapters B1 and B2 hold 14 marks: mode 2 takes all of them and ends.
		assertEquals("38 39 45 46 35 40 36 41 37 47 42 48 43 44", ids(select(db, db.getAllChapters(2), 25, 2)));
	}

	@Test
	public void randomTestsCountTheirMarksAndTakeEachPassageWithItsOwnQuestions() throws Exception {
		DataBaseHelper db = database();
		List<ChapterBean> chapters = db.getAllChapters(1);
		SydafenApplication.totalMarks = 8;
		// The random selection adds to marksCount as well.
		assertEquals(8, db.getRandomQuestionWith(chapters.subList(2, 4), 1).size());
		assertEquals(8, SydafenApplication.marksCount);

		SydafenApplication.totalMarks = 25;
		String passage = null;
		for (QuestionBean q : db.getRandomQuestionWith(chapters.subList(1, 2), 1)) {
			if (q.getId() == 18) {
				passage = ids(q.getComprehensionQuestions());
			}
		}
		assertEquals("19 20", passage);
	}

	@Test
	public void savedTestsScoreRightWrongAndUnansweredQuestions() throws Exception {
		DataBaseHelper db = database();
		// This is the negative mark; the scores below take 0.25 off per question.
		SydafenApplication.neg_mark = db.getNegMarks(0);
		List<ChapterBean> chapters = db.getAllChapters(1);

		// Chapter A3 all right, then chapter A4, whose rows follow on in test_saved.
		List<QuestionBean> first = select(db, chapters.subList(2, 3), 25, 1);
		for (QuestionBean q : first) {
			// Selected answers count from 0 and correct options from 1, hence the -1; the saved
			// student_ans counts from 1 again.
			q.setAnswerSelected(q.getCorrectOption() - 1);
		}
		assertEquals(1, save(db, first));
		// Question 28 right (option 1), question 29 wrong (option 1, its right one is 2), the rest left.
		List<QuestionBean> second = select(db, chapters.subList(3, 4), 25, 1);
		second.get(0).setAnswerSelected(0);
		second.get(1).setAnswerSelected(0);
		assertEquals(2, save(db, second));
		// Test ids start at 1 and follow the order of saving.
		assertEquals(1, db.getAllAppearedTest().get(0).getId());
		assertEquals("4", db.getAllAppearedTest().get(1).getChapterids());

		assertEquals(7.0, db.getTestScore(1), 1e-6);
		assertEquals(7.0, db.getMarksObtainedFor(1), 1e-6);
		// getTestScore takes 0.25 off for each of the six not answered right (1 − 6 × 0.25 =
		// −0.5); getMarksObtainedFor only for the wrong one (1 − 0.25 = 0.75).
		assertEquals(1 - 6 * 0.25, db.getTestScore(2), 1e-6);
		assertEquals(1 - 0.25, db.getMarksObtainedFor(2), 1e-6);
		List<TestSaved> rows = db.getTestDataFor(2);
		assertEquals(7, rows.size());
		// Row ids run on from test 1's seven rows, so test 2 starts at row 8.
		assertEquals(8, rows.get(0).getId());
		assertEquals(29, rows.get(1).getQuestionId());
		assertEquals("1", rows.get(1).getStudent_ans());
		// An unanswered question is saved as "0".
		assertEquals("0", rows.get(2).getStudent_ans());
		// A right answer is saved with retest_count 3, a wrong one with 0.
		assertEquals(3, rows.get(0).getRetest_count());
		assertEquals(0, rows.get(1).getRetest_count());
	}

	private static DataBaseHelper database() throws Exception {
		DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		return db;
	}

	/** What ChaptersListScreen's "Start Test" does for the given chapters, marks and difficulty. */
	private static List<QuestionBean> select(DataBaseHelper db, List<ChapterBean> chapters, int marks, int mode) {
		// Selection reads these statics; a list or count left over from the previous call would
		// change its result.
		SydafenApplication.questionsList = new ArrayList<>();
		SydafenApplication.marksCount = 0;
		SydafenApplication.totalMarks = marks;
		return db.getQuestionsWithImage(chapters, mode);
	}

	/** What "Submit Test" saves. */
	private static int save(DataBaseHelper db, List<QuestionBean> questions) {
		ContentValues values = new ContentValues();
		// The chapter ids saved are the ones the last selection left in chapteridList.
		values.put("chapterids", SydafenApplication.chapteridList);
		values.put("testtotalscore", SydafenApplication.totalMarks);
		int id = db.insertTestDetails(values);
		db.insertData(questions);
		return id;
	}

	private static String ids(List<QuestionBean> questions) {
		StringBuilder s = new StringBuilder();
		for (QuestionBean q : questions) {
			s.append(s.length() > 0 ? " " : "").append(q.getId());
		}
		return s.toString();
	}
}
