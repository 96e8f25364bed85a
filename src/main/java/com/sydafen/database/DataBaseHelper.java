/*
 * Manages two SQLite stores for a test-taking app. One is the file this helper opens, which holds
 * the results tables test, test_saved and purchasedchapter. The other is a question bank reached
 * through NewDataBaseHelper, with the question, chapter, subject and course tables. Queries that
 * need both tables attach v2.db from the same directory as "prexamnew" and detach it afterwards.
 * The question generators share state in SydafenApplication: they append to questionsList and add
 * to marksCount until totalMarks is reached, and the comprehension helpers write to the same list.
 * Saving a finished test needs insertTestDetails, which sets SydafenApplication.lastId, to run
 * before insertData, which tags every test_saved row with that id.
 */
package com.sydafen.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.QuestionBean;
import com.sydafen.model.QuestionMetadata;
import com.sydafen.model.RegChapterBean;
import com.sydafen.model.SubjectBean;
import com.sydafen.model.Table_Test;
import com.sydafen.model.Test;
import com.sydafen.model.TestSaved;
import com.sydafen.nismequitysales.SydafenApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends SQLiteOpenHelper, but the schema comes from a prebuilt file that createDataBase copies
 * out of the assets, not from onCreate.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/com.sydafen.nismequitysales/databases/";

	/**
	 * Names both the asset that copyDataBase reads and the file that the helper and checkDataBase
	 * open under DB_PATH.
	 */
	private static String DB_NAME = "sydafen.db";

	/**
	 * Set by openDataBase (read-only) or open (writable); close releases it before the helper's
	 * own connection.
	 */
	private SQLiteDatabase myDataBase;

	/**
	 * Used to open the bundled asset in copyDataBase and the "prefs" shared preferences in
	 * getQuestionsWithImage.
	 */
	private final Context mContext;
	/**
	 * Serves the question, chapter, subject and course lookups; the results tables go through this
	 * helper's own getWritableDatabase.
	 */
	NewDataBaseHelper ndb;
	Context context;
	/**
	 * Holds one row per question of a taken test, with testid pointing at the id of a test row.
	 */
	private final String SAVE_TABLE = "test_saved";
	private final String PURCHASE_TABLE = "purchasedchapter";
	private final String TEST_TABLE = "test";
	/**
	 * Assigned on each getQuestionsWithImage call rather than in the constructor.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {
		// The version number is 2, and onCreate and onUpgrade are both empty, so the tables must
		// already exist in the copied file.
		super(context, DB_NAME, null, 2);
		// DB_PATH is static, so this overwrites it for every instance with the platform's database
		// directory plus a trailing slash; the ATTACH statements below build v2.db paths from it.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		this.mContext = context;
		// The second helper is built eagerly with the same context, so every question-bank query
		// can call it without a null check.
		ndb = new NewDataBaseHelper(this.mContext);

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Existence is tested by trying to open the file, so a file that exists but will not open
		// is also treated as missing and gets overwritten.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {
			// By calling this method an empty database will be created into
			// the default system path
			// of your application so we are able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// Releases the empty file that getReadableDatabase just created, so that copyDataBase
			// can overwrite it while no connection holds it open.
			this.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// Wraps the IOException in an unchecked Error, so callers see a crash rather than
				// the IOException declared in the signature.
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			// Any SQLiteException here, such as the file not existing yet, leaves checkDB null and
			// makes the method return false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database does't exist yet.
		}
		if (checkDB != null) {
			// The handle is only a probe, so it is closed straight away and the result depends on
			// the open alone.
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	public void copyDataBase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of up to 1024 bytes; the loop ends when read returns 0 or -1, and each
		// write uses the exact count read.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		// Open the database
		String myPath = DB_PATH + DB_NAME;
		try {
			// Opens the file read-only; on failure the exception is only printed and myDataBase
			// keeps its previous value.
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void open() throws SQLException {
		// Gives a writable handle through the helper, unlike openDataBase, which opens the file
		// directly and read-only.
		myDataBase = this.getWritableDatabase();
	}

	/**
	 * Synchronized so that closing the extra handle and the helper's own connection happens as one
	 * step with respect to other synchronized callers.
	 */
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Creates nothing, so a fresh empty database gets no tables until copyDataBase replaces the
	 * file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Takes no action on a version change; an older copied file keeps its schema as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Reads every test row and maps columns 0 to 10 by position, so the column order of the test
	 * table must match these setters.
	 */
	public List<Table_Test> getAllAppearedTest() {
		List<Table_Test> AllTests = new ArrayList<Table_Test>();
		String selectQuery = "SELECT * FROM " + TEST_TABLE;

		// A writable handle is requested even though the method only reads.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Table_Test test = new Table_Test();

				test.setId(cursor.getInt(0));
				test.setUserid(cursor.getInt(1));
				test.setChapterids(cursor.getString(2));
				test.setUserscore(cursor.getFloat(3));
				test.setTestdate((cursor.getString(4)));
				test.setTimerequired((cursor.getString(5)));
				test.setComments((cursor.getString(6)));
				test.setTesttotalscore(cursor.getFloat(7));
				test.setTesttype(cursor.getInt(8));
				test.setPaidtest(cursor.getInt(9));
				test.setPretestid(cursor.getInt(10));

				AllTests.add(test);
			} while (cursor.moveToNext());
		}

		return AllTests;

	}

	/**
	 * Performs the same positional mapping as getAllAppearedTest but fills Test objects instead of
	 * Table_Test.
	 */
	public List<Test> getAllTests() {
		List<Test> AllTests = new ArrayList<Test>();
		String selectQuery = "SELECT * FROM " + TEST_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Test test = new Test();

				test.setId(cursor.getInt(0));
				test.setUserid(cursor.getInt(1));
				test.setChapterids(cursor.getString(2));
				test.setUserscore(cursor.getFloat(3));
				test.setTestdate((cursor.getString(4)));
				test.setTimerequired((cursor.getString(5)));
				test.setComments((cursor.getString(6)));
				test.setTesttotalscore(cursor.getFloat(7));
				test.setTesttype(cursor.getInt(8));
				test.setPaidtest(cursor.getInt(9));
				test.setPretestid(cursor.getInt(10));

				AllTests.add(test);
			} while (cursor.moveToNext());
		}

		return AllTests;

	}

	/**
	 * Looks up a chapter name in the question bank. idStr is pasted into the WHERE clause as it
	 * stands, so it must be a numeric id literal such as "12". Returns "" when no row matches or
	 * reading fails.
	 */
	public String getChapterNames(String idStr) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String name = "";

		String selectQuery = "SELECT name FROM chapter where id =" + idStr;
		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// keeps the name of the last matching row
			if (cursor.moveToFirst()) {
				do {
					name = cursor.getString(0);

				} while (cursor.moveToNext());

			}
			return name;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Adds up marks_obtained for one test, counting only rows with student_ans > 0. insertData
	 * stores an untouched question as 0, so the penalties on unanswered rows are left out of this
	 * total.
	 */
	public double getMarksObtainedFor(int testId) {
		String selectQuery = "SELECT sum(marks_obtained) FROM " + SAVE_TABLE
				+ " WHERE " + "testid" + "=" + testId + " and student_ans>0";
		double marksObtained = 0;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The aggregate yields a single row, so the loop runs once.
		if (cursor.moveToFirst()) {
			do {
				marksObtained = cursor.getDouble(0);

			} while (cursor.moveToNext());
		}
		return marksObtained;

	}

	// Getting All Save Test Data
	public List<TestSaved> getAllSaveTestData() {
		List<TestSaved> saveTest = new ArrayList<TestSaved>();
		String selectQuery = "SELECT * FROM " + SAVE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				TestSaved savedAnswer = new TestSaved();

				savedAnswer.setId(cursor.getLong(0));
				savedAnswer.setTestid(cursor.getLong(1));
				savedAnswer.setQuestionNo(cursor.getLong(2));
				savedAnswer.setQuestionId(cursor.getLong(3));
				savedAnswer.setStudent_ans((cursor.getString(4)));
				savedAnswer.setMarks_obtained(cursor.getFloat(5));
				savedAnswer.setRetest_count(cursor.getInt(6));

				saveTest.add(savedAnswer);
			} while (cursor.moveToNext());
		}

		return saveTest;

	}

	// Getting the saved test data of one test
	public List<TestSaved> getTestDataFor(int testId) {
		List<TestSaved> saveTest = new ArrayList<TestSaved>();
		String selectQuery = "SELECT * FROM " + SAVE_TABLE + " Where "
				+ "testid" + "=" + testId;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				TestSaved savedAnswer = new TestSaved();

				savedAnswer.setId(cursor.getLong(0));
				savedAnswer.setTestid(cursor.getLong(1));
				savedAnswer.setQuestionNo(cursor.getLong(2));
				savedAnswer.setQuestionId(cursor.getLong(3));
				savedAnswer.setStudent_ans((cursor.getString(4)));
				savedAnswer.setMarks_obtained(cursor.getFloat(5));
				savedAnswer.setRetest_count(cursor.getInt(6));
				savedAnswer.setmtc_answered(cursor.getString(7));

				saveTest.add(savedAnswer);
			} while (cursor.moveToNext());
		}

		return saveTest;

	}

	/**
	 * Returns a blank QuestionBean, not null, when the id does not exist or the question is not
	 * ACTIVE; if rows match, the last one read wins.
	 */
	public QuestionBean getQuestionWith(long id) {
		String selectQuery = "SELECT * FROM question Where status='ACTIVE' and id="
				+ id;

		SQLiteDatabase db = null;
		Cursor cursor = null;
		QuestionBean question = new QuestionBean();

		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				question = retrieveQuestion(cursor);

			} while (cursor.moveToNext());
		}
		return question;
	}

	// Getting all the chapter details for a particular subject
	public List<ChapterBean> getAllChapters(int subId) {

		// Maps chapter columns 0 to 3 as id, name, subjectid and status; getChapters runs the same
		// query and mapping.
		String selectQuery = "SELECT * FROM chapter where status= 'ACTIVE' and subjectid ="
				+ subId;
		List<ChapterBean> list = new ArrayList<ChapterBean>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				ChapterBean singlechapter = new ChapterBean();

				singlechapter.setChid(cursor.getInt(0));
				singlechapter.setChname(cursor.getString(1));
				singlechapter.setSubid(cursor.getInt(2));
				singlechapter.setStatus((cursor.getString(3)));

				list.add(singlechapter);
			} while (cursor.moveToNext());
		}
		return list;
	}

	// Getting all the chapter details for a particular subject
	public List<ChapterBean> getChapters(int subId) {

		// Uses the same query and mapping as getAllChapters, against the question-bank connection.
		String selectQuery = "SELECT * FROM chapter where status= 'ACTIVE' and subjectid ="
				+ subId;
		List<ChapterBean> list = new ArrayList<ChapterBean>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				ChapterBean singlechapter = new ChapterBean();

				singlechapter.setChid(cursor.getInt(0));
				singlechapter.setChname(cursor.getString(1));
				singlechapter.setSubid(cursor.getInt(2));
				singlechapter.setStatus((cursor.getString(3)));

				list.add(singlechapter);
			} while (cursor.moveToNext());
		}
		return list;
	}

	// Getting the chapters that appear in the saved tests
	public List<ChapterBean> getChaptersFromTestTable() {
		List<ChapterBean> chapters = new ArrayList<ChapterBean>();

		SQLiteDatabase db = this.getWritableDatabase();
		// The query below refers to prexamnew.chapter, so the attach has to come first; the detach
		// at the end releases the alias.
		String sql = "ATTACH DATABASE '" + DB_PATH + "v2.db' as 'prexamnew'";
		db.execSQL(sql);

		Cursor cursor = null;
		try {
			// chapterids is a comma-separated id list, and the four LIKE patterns match an id in
			// the middle, at the start, at the end or alone. For "3,12,7", id 12 matches '%,12,%',
			// id 3 matches '3,%' and id 7 matches '%,7'. The cross join gives one row per chapter
			// and test pair, so a chapter listed in two tests appears twice.
			cursor = db.rawQuery(
					"select * from prexamnew.chapter , (select chapterids as chapterids from test)  cid where (cid.chapterids LIKE '%,'||id||',%' OR cid.chapterids LIKE  id||',%' OR cid.chapterids LIKE  '%,'||id OR cid.chapterids LIKE  id) and status = 'ACTIVE'", null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				System.out.println("graph" + cursor.getString(1));
				ChapterBean chapter = new ChapterBean();

				chapter.setChid(cursor.getInt(0));
				chapter.setChname(cursor.getString(1));
				chapter.setSubid(cursor.getInt(2));
				chapter.setStatus((cursor.getString(3)));

				chapters.add(chapter);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		// SQLite rejects attaching an alias that is already in use, so leaving prexamnew attached
		// would make the next ATTACH in this class fail.
		db.execSQL("DETACH DATABASE 'prexamnew'");
		return chapters;

	}

	/**
	 * Counts the tests whose chapterids contains chid, using the same four position patterns as
	 * getChaptersFromTestTable, here built as Java strings.
	 */
	public int getTestCountForChapter(int chid) {
		int count = 0;
		String query = "select count(*) from test where chapterids LIKE '%,"
				+ chid + ",%' OR chapterids LIKE  '" + chid
				+ ",%' OR chapterids LIKE  '%," + chid + "'OR chapterids LIKE  '" + chid + "'";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(query, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				count = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		return count;

	}

	/**
	 * Matches only the first id in chapterids, either exactly or followed by a comma, so each test
	 * is counted at most once, under the subject of its first chapter. For "4,9", chapter 4
	 * matches and chapter 9 does not.
	 */
	public int getTestCountForSubject(int subId) {
		int count = 0;
		String query = "select count(t.id) from test t, prexamnew.chapter c where c.subjectid="
				+ subId
				+ " and  (t.chapterids like c.id||',%'  OR t.chapterids like c.id)";
		SQLiteDatabase db = this.getWritableDatabase();
		// Attached before the query because the query joins prexamnew.chapter; it is detached
		// again before returning.
		String sql = "ATTACH DATABASE '" + DB_PATH + "v2.db' as 'prexamnew'";
		db.execSQL(sql);

		Cursor cursor = null;

		try {
			cursor = db.rawQuery(query, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				count = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		db.execSQL("DETACH DATABASE 'prexamnew'");
		return count;

	}

	/**
	 * Counts the saved answers, across every test that contains chid, whose student_ans is not 0.
	 * insertData writes an answer index of -1 as 0, so untouched questions fall into
	 * getNoOfUnanswered instead.
	 */
	public int getNoOfAnswered(int chid) {
		int answeredNo = 0;
		String selectQuery = "SELECT count(*) FROM " + SAVE_TABLE
				+ " WHERE testid in (Select id from test where ( chapterids LIKE  '%,"
				+ chid + ",%' OR chapterids LIKE  '" + chid
				+ ",%' OR chapterids LIKE  '%," + chid + "'OR chapterids LIKE  '"
				+ chid + "')) and student_ans != 0";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				answeredNo = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		return answeredNo;
	}

	/**
	 * Counts the complement of getNoOfAnswered for the same set of tests: rows saved with
	 * student_ans = 0.
	 */
	public int getNoOfUnanswered(int chid) {
		int unAnsweredNo = 0;
		String selectQuery = "SELECT count(*)  FROM " + SAVE_TABLE
				+ " WHERE testid in (Select id from test where ( chapterids LIKE  '%,"
				+ chid + ",%' OR chapterids LIKE  '" + chid
				+ ",%' OR chapterids LIKE  '%," + chid + "'OR chapterids LIKE  '"
				+ chid + "')) and  student_ans = 0";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				unAnsweredNo = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		return unAnsweredNo;
	}

	/**
	 * Counts the rows that were answered and still have retest_count = 0. insertData writes 0 for
	 * a wrong answer and 3 for a right one, and a wrong retry in submitErrorTestResultWith raises
	 * the count, so a retried row drops out of this number.
	 */
	public int getIncorrectlyAnswered(int chid) {
		int incorrectNo = 0;
		String selectQuery = "SELECT count(*)  FROM " + SAVE_TABLE
				+ " WHERE testid in (Select id from test where ( chapterids LIKE  '%,"
				+ chid + ",%'OR chapterids LIKE  '" + chid
				+ ",%'OR chapterids LIKE  '%," + chid + "'OR chapterids LIKE  '"
				+ chid + "')) and  student_ans != 0 and retest_count = 0";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				incorrectNo = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		return incorrectNo;
	}

	/**
	 * Counts every saved row of the tests that include the chapter, whether answered or not.
	 */
	public int getTotalQuestionsAttemptedFor(int chapterId) {
		int count = 0;
		String selectQuery = "SELECT count(*)  FROM " + SAVE_TABLE
				+ " WHERE testid in (Select id from test where (chapterids LIKE  '%,"
				+ chapterId + ",%' OR chapterids LIKE  '" + chapterId
				+ ",%' OR chapterids LIKE  '%," + chapterId + "'OR chapterids LIKE  '"+chapterId+"'))";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				count = cursor.getInt(0);

			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();

		}
		return count;
	}

	// for the random test
	public List<QuestionBean> getRandomQuestionWith(
			List<ChapterBean> chapterList, int mode) {
		// Resets the shared total and list, so each call builds a fresh test from scratch.
		SydafenApplication.marksCount = 0;
		if (SydafenApplication.questionsList.size() != 0) {
			SydafenApplication.questionsList.clear();
		}
		// Joins the chapter ids with commas and no spaces, for example "3,5,9", for the IN clause
		// below.
		String chids = "";
		for (int j = 0; j < chapterList.size(); j++) {

			if (j == (chapterList.size() - 1)) {
				chids += chapterList.get(j).getChid();
			} else {
				chids += chapterList.get(j).getChid() + ",";
			}
		}
		SQLiteDatabase db = ndb.getWritableDatabase();
		String selectQuery = "SELECT * FROM question where chapterid in ("
				+ chids + ") and parentqid = 0 and status = 'ACTIVE'";
		// current difficulty level, walked up or down from the starting mode
		int level = mode;
		// Counts level passes; the loop stops after three passes or once marksCount reaches
		// totalMarks, whichever happens first.
		int j = 1;
		// In mode 1 the passes are levels 1, 2 and 3. In mode 2 they are levels 2, 1, 3 and 2: the
		// level-1 branch steps the level up twice and cancels its own pass count, so that pass
		// does not count toward the three.
		while (j <= 3 && SydafenApplication.marksCount < SydafenApplication.totalMarks) {
			if (level == 1) {
				String levelQuery = selectQuery
						+ " and difficulty_level=1 order by random() ";
				// With mode 2 the easy pass takes one random question; otherwise the row limit is
				// the marks still missing, for example totalMarks 20 with marksCount 14 gives
				// LIMIT 0,6.
				if (mode == 2) {
					levelQuery += " LIMIT 0,1";
					level++;
					j--;
				} else {
					levelQuery += "LIMIT 0,"
							+ (SydafenApplication.totalMarks - SydafenApplication.marksCount);
				}
				Cursor cursor = db.rawQuery(levelQuery, null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);
						// Codes at or above 310000000 go to getQuestionForComp, which adds the
						// question with its child questions and the children's marks. Other
						// questions are kept only if their marks still fit under totalMarks.
						if (cursor.getLong(2) >= 310000000) {
							getQuestionForComp(singlequestion);
						} else if (SydafenApplication.marksCount
								+ singlequestion.getMarks() <= SydafenApplication.totalMarks) {
							SydafenApplication.questionsList
									.add(singlequestion);
							SydafenApplication.marksCount += singlequestion.getMarks();
						}
					} while (cursor.moveToNext());
				}
				level++;
				++j;
				continue;
			}
			if (level == 2) {
				String levelQuery = selectQuery
						+ " and difficulty_level=2 order by random()";
				// In mode 2 the level-2 query can return up to totalMarks rows; each row is still
				// checked for fit before it is added.
				Cursor cursor = db.rawQuery(mode == 2 ? levelQuery
						+ " LIMIT 0," + SydafenApplication.totalMarks
						: levelQuery + " LIMIT 0,"
								+ (SydafenApplication.totalMarks - SydafenApplication.marksCount),
						null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);
						if (cursor.getLong(2) >= 310000000) {
							getQuestionForComp(singlequestion);
						} else if (SydafenApplication.marksCount
								+ singlequestion.getMarks() <= SydafenApplication.totalMarks) {
							SydafenApplication.questionsList
									.add(singlequestion);
							SydafenApplication.marksCount += singlequestion.getMarks();
						}
					} while (cursor.moveToNext());
				}
				// Mode 1 moves up to level 3 next; any other mode moves down to level 1.
				if (mode == 1)
					level++;
				else
					level--;
				++j;
				continue;
			}
			if (level == 3) {
				String levelQuery = selectQuery
						+ " and difficulty_level>=3 order by random()";
				// Level 3 covers every difficulty_level of 3 or more; in mode 2 it takes a single
				// row.
				Cursor cursor = db.rawQuery(mode == 2 ? levelQuery
						+ " LIMIT 0,1" : levelQuery + " LIMIT 0,"
						+ (SydafenApplication.totalMarks - SydafenApplication.marksCount),
						null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);
						if (cursor.getLong(2) >= 310000000) {
							getQuestionForComp(singlequestion);
						} else if (SydafenApplication.marksCount
								+ singlequestion.getMarks() <= SydafenApplication.totalMarks) {
							SydafenApplication.questionsList
									.add(singlequestion);
							SydafenApplication.marksCount += singlequestion.getMarks();
						}
					} while (cursor.moveToNext());
				}
				level--;
				++j;
			}
		}

		return SydafenApplication.questionsList;
	}

	public List<QuestionBean> getPracticeTestQuestions(
			List<ChapterBean> chapterList) {
		// Returns the shared practiceTestQues list as it stands, without using the chapter list.
		return SydafenApplication.practiceTestQues;
	}

	/**
	 * Loads up to 20 ACTIVE children of a comprehension parent, or fewer when fewer marks remain;
	 * for example 7 remaining marks gives LIMIT 0,7. It attaches them to bean, adds their marks to
	 * marksCount, and then appends bean itself, not the children, to questionsList.
	 */
	public String getQuestionForComp(QuestionBean bean) {
		List<QuestionBean> comprehensive = new ArrayList<QuestionBean>();
		String qidList = "";
		String selectQuery = "SELECT DISTINCT * FROM question WHERE status='ACTIVE' and  parentqid = "
				+ bean.getId() + " ";
		if ((SydafenApplication.totalMarks - SydafenApplication.marksCount) < 20) {
			selectQuery = selectQuery
					+ "LIMIT 0,"
					+ (SydafenApplication.totalMarks - SydafenApplication.marksCount);
		} else {
			selectQuery = selectQuery + "LIMIT 0,20";
		}
		SQLiteDatabase db = ndb.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuestionBean sq = new QuestionBean();
					// Ids are joined with no separator, so children 41 and 42 return "4142".
					qidList = qidList + cursor.getInt(0);

					if ((SydafenApplication.totalMarks - cursor.getFloat(14)) <= SydafenApplication.totalMarks) {

						sq = retrieveQuestion(cursor);
						comprehensive.add(sq);
						SydafenApplication.marksCount += sq.getMarks();
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			cursor.close();
		}
		bean.setComprehensionQuestions(comprehensive);
		SydafenApplication.questionsList.add(bean);
		return qidList;
	}

	/**
	 * Maps a question row by position: 0 id, 1 parentqid, 2 code, 3 to 5 text, image and equation,
	 * 6 to 12 the seven options, 13 correct option, 14 marks, 15 difficulty, 16 to 18 explanation,
	 * 19 status and 20 chapter. Any query passed in must put the question columns first, in this
	 * order.
	 */
	public QuestionBean retrieveQuestion(Cursor cursor) {
		QuestionBean singlequestion = new QuestionBean();

		singlequestion.setId(cursor.getLong(0));
		singlequestion.setParentQid(cursor.getLong(1));
		singlequestion.setQuestionCode(Long.toString(cursor.getLong(2)));

		singlequestion.setQuestionText(cursor.getString(3));

		singlequestion.setQuestionImage(cursor.getString(4));

		singlequestion.setQuestionEqn(cursor.getString(5));

		// Option slots 0 to 6 come from columns 6 to 12.
		for (int i = 0; i < 7; i++) {
			singlequestion.setOption(i, cursor.getString(i + 6));
		}

		singlequestion.setCorrectOption(cursor.getInt(13));

		singlequestion.setMarks(cursor.getFloat(14));

		singlequestion.setDifficultyLevel(cursor.getInt(15));

		singlequestion.setExplanationText(cursor.getString(16));

		singlequestion.setExplanationImage(cursor.getString(17));

		singlequestion.setExplanationEqn(cursor.getString(18));

		singlequestion.setStatus(cursor.getString(19));

		singlequestion.setChapter_id(cursor.getInt(20));

		// The metadata is built from the digits of the code string set just above, so it depends
		// on column 2 being numeric.
		QuestionMetadata metadata = setQuestionMetaData(singlequestion
				.getQuestionCode());
		singlequestion.setMetadata(metadata);

		// question codes from 210000000 up to 310000000 are MTC questions
		if (cursor.getLong(2) >= 210000000 && cursor.getLong(2) < 310000000)
			singlequestion.setMTCQues(true);
		else
			singlequestion.setMTCQues(false);

		return singlequestion;
	}

	/**
	 * Reads the first nine characters as single digits, so the code must have at least nine
	 * characters. For "210000000" the type is 2, the description type is 1 and all seven option
	 * values are 0.
	 */
	public QuestionMetadata setQuestionMetaData(
			String questionCode) {
		QuestionMetadata metadata = new QuestionMetadata();

		metadata.setQuestionType(Character.getNumericValue(questionCode
				.charAt(0)));
		metadata.setQuestionDescType(Character.getNumericValue(questionCode
				.charAt(1)));
		metadata.setOption1(Character.getNumericValue(questionCode.charAt(2)));
		metadata.setOption2(Character.getNumericValue(questionCode.charAt(3)));
		metadata.setOption3(Character.getNumericValue(questionCode.charAt(4)));
		metadata.setOption4(Character.getNumericValue(questionCode.charAt(5)));
		metadata.setOption5(Character.getNumericValue(questionCode.charAt(6)));
		metadata.setOption6(Character.getNumericValue(questionCode.charAt(7)));
		metadata.setOption7(Character.getNumericValue(questionCode.charAt(8)));
		return metadata;

	}

	/**
	 * Lists the ACTIVE subjects of SydafenApplication.course_id, mapping columns 0 to 5 by
	 * position.
	 */
	public List<SubjectBean> getAllSubjects() {
		List<SubjectBean> subList = new ArrayList<SubjectBean>();
		String selectQuery = "select * from subject where status='ACTIVE' and  courseid ="
				+ SydafenApplication.course_id;
		Cursor cursor = null;
		ndb.open();
		SQLiteDatabase db = ndb.getWritableDatabase();
		cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				SubjectBean sb = new SubjectBean();

				sb.setId(cursor.getInt(0));
				sb.setName(cursor.getString(1));
				sb.setCourseid(cursor.getInt(2));
				sb.setStatus(cursor.getString(3));
				sb.setMocktest(cursor.getInt(4));
				sb.setUpdated_by(cursor.getInt(5));

				subList.add(sb);

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return subList;

	}

	/**
	 * Fills the shared SydafenApplication.questionsList until marksCount reaches totalMarks,
	 * walking difficulty levels from the starting mode. Mode 1 walks levels 1, 2 and 3 in turn.
	 * Mode 2 starts at level 2 and then moves down.
	 */
	public List<QuestionBean> getQuestionsWithImage(List<ChapterBean> chapterList,
			int mode) {
		preferences = mContext.getSharedPreferences("prefs",
				Context.MODE_PRIVATE);

		// Boolean Value check
		boolean is_infinite_bought = preferences.getBoolean(
				"is_infinite_test_bought", false);

		List<String> chaptIds = new ArrayList<String>();
		// Rebuilds the whole join on each iteration, so only the last result counts, for example
		// "3, 5, 9". An empty chapterList leaves chapteridList at its previous value.
		for (int i = 0; i < chapterList.size(); i++) {
			chaptIds.add(Integer.toString(chapterList.get(i).getChid()));
			String[] chID = chaptIds.toArray(new String[chaptIds.size()]);
			StringBuilder builder = new StringBuilder();
			if (chID.length > 0) {
				builder.append(chID[0]);
				for (int k = 1; k < chID.length; k++) {
					builder.append(", ").append(chID[k]);
				}
			}
			SydafenApplication.chapteridList = builder.toString();
		}
		String selectQuery;
		SQLiteDatabase db = ndb.getWritableDatabase();
		String query = "SELECT DISTINCT * FROM question where chapterid in ("
				+ SydafenApplication.chapteridList
				+ ") and status = 'ACTIVE' and parentqid=0 ";
		// Collects the ids already taken; from the second pass on they are excluded with "id not
		// in", so no pass returns a question again.
		String question_ids = "";
		String ids = "";
		int i = 1;
		// current difficulty level, walked up or down from the starting mode
		int level = mode;
		// ids taken before mode 2's latest easy pass; an easy and a hard pass that add none end it
		String idsBeforeRound = question_ids;
		// In mode 2 the loop starts at level 2 and then alternates between an easy pass and a hard
		// pass while i stays at 2. It ends when the marks are filled, or through the break at the
		// bottom of the hard pass.
		while (i <= 3 && SydafenApplication.marksCount < SydafenApplication.totalMarks) {
			Log.d("Sydafen Database", SydafenApplication.marksCount + ":" + level);
			if (question_ids.length() > 0) {
				ids = " and id not in (" + question_ids + ")";
			}

			if (level == 1) {

				if (is_infinite_bought) {
					selectQuery = query + ids + " and difficulty_level=1 order by random() ";
				} else {
					selectQuery = query + ids + " and difficulty_level=1 order by id ";
				}

				if (mode == 2) {
					selectQuery += " LIMIT 0,1";
					level++;
					i--;
					idsBeforeRound = question_ids;
				} else if (is_infinite_bought)
					selectQuery += "LIMIT 0,"
							+ (SydafenApplication.totalMarks - SydafenApplication.marksCount);
				else
					selectQuery += "LIMIT 0,"
							+ (SydafenApplication.totalMarks);
				Log.d("Sydafen Database", "Cursor sql >> " + selectQuery);

				Cursor cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);

						float remaining = SydafenApplication.totalMarks
								- SydafenApplication.marksCount;

						// Returns in the middle of a pass as soon as nothing remains; the passes
						// that follow are skipped.
						if (remaining <= 0) {

							return SydafenApplication.questionsList;

						}

						// A comprehension parent is expanded only if its own marks fit.
						// getQuestionForCompre then adds the children, and in this level-1 pass
						// the parent's id is not added to question_ids.
						if (cursor.getLong(2) >= 310000000) {
							if (remaining >= singlequestion.getMarks()) {
								getQuestionForCompre(singlequestion);
								Log.d("Sydafen Database", "Cursor id comp >> "
										+ singlequestion.getId() + " marks "
										+ singlequestion.getMarks()
										+ " marks count:"
										+ SydafenApplication.marksCount);
							}
						} else if (remaining >= singlequestion.getMarks()) {
							if (singlequestion.getParentQid() != 0) {
								SydafenApplication.questionsList
										.add(singlequestion);
								Log.d("Sydafen Database",
										"Cursor id subq >> "
												+ singlequestion.getId()
												+ " marks "
												+ singlequestion.getMarks()
												+ " marks count:"
												+ SydafenApplication.marksCount);
								getQuestionForCompre(singlequestion);
							} else {
								Log.d("Sydafen Database",
										"Cursor id >> "
												+ singlequestion.getId()
												+ " marks "
												+ singlequestion.getMarks()
												+ "marks count"
												+ SydafenApplication.marksCount);
								SydafenApplication.questionsList
										.add(singlequestion);
								if (cursor.getLong(2) < 310000000)
									SydafenApplication.marksCount += singlequestion
											.getMarks();
							}
							// QuestionId
							if (question_ids.isEmpty()) {
								question_ids = String.valueOf(singlequestion.getId());
							} else {
								question_ids = question_ids + ","
										+ String.valueOf(singlequestion.getId());
							}
						}

					} while (cursor.moveToNext());
				} else {
					Log.d("Sydafen Database", "Cursor is empty");
				}
				level++;
				++i;
				continue;
			}

			if (level == 2) {

				if (is_infinite_bought) {
					selectQuery = query + ids + " and difficulty_level=2 order by random()";
				} else {
					selectQuery = query + ids + " and difficulty_level=2  order by id ";
				}

				// The row limit is totalMarks in mode 2, the remaining marks when the preference
				// is set, and totalMarks otherwise.
				Cursor cursor = db.rawQuery(mode == 2 ? selectQuery
						+ " LIMIT 0," + SydafenApplication.totalMarks
						: is_infinite_bought ? selectQuery + " LIMIT 0,"
								+ (SydafenApplication.totalMarks - SydafenApplication.marksCount)
								: selectQuery + " LIMIT 0,"
										+ SydafenApplication.totalMarks, null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);
						float remaining = SydafenApplication.totalMarks
								- SydafenApplication.marksCount;

						if (cursor.getLong(2) >= 310000000) {
							if (remaining >= singlequestion.getMarks()) {
								singlequestion = retrieveQuestion(cursor);
								getQuestionForCompre(singlequestion);
							}
						} else if (remaining >= singlequestion.getMarks()) {
							Log.d("Sydafen Database",
									"Cursor id >> "
											+ singlequestion.getId()
											+ " marks "
											+ singlequestion.getMarks()
											+ " marks count:"
											+ SydafenApplication.marksCount);
							// The list gets a second bean read from the same row, not the
							// singlequestion object whose marks are counted.
							SydafenApplication.questionsList
									.add(retrieveQuestion(cursor));
							if (cursor.getLong(2) < 310000000)
								SydafenApplication.marksCount += singlequestion
										.getMarks();
						}
						// In levels 2 and 3, every row returned is recorded, including questions
						// skipped for not fitting, so later passes never offer them again.
						if (question_ids.isEmpty()) {
							question_ids = String.valueOf(singlequestion.getId());
						} else {
							question_ids = question_ids + ","
									+ String.valueOf(singlequestion.getId());
						}
					} while (cursor.moveToNext());
				}
				// Mode 1 goes on to level 3; mode 2 drops to level 1 and enters the alternating
				// easy and hard passes.
				if (mode == 1)
					level++;
				else
					level--;
				++i;
				continue;
			}

			if (level == 3) {

				if (is_infinite_bought) {
					selectQuery = query + ids + " and difficulty_level>=3 order by random()";
				} else {
					selectQuery = query + ids + " and difficulty_level>=3  order by id ";
				}

				// Mode 2 takes one hard question, and i-- cancels the ++i below, so these passes
				// do not count toward the limit of three.
				if (mode == 2) {
					selectQuery += " LIMIT 0,1";
					i--;
					level--;
				} else if (is_infinite_bought) {
					selectQuery += " LIMIT 0,"
							+ (SydafenApplication.totalMarks - SydafenApplication.marksCount);
				} else {
					selectQuery += " LIMIT 0,"
							+ (SydafenApplication.totalMarks);
				}

				Cursor cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						QuestionBean singlequestion = retrieveQuestion(cursor);
						float remaining = SydafenApplication.totalMarks
								- SydafenApplication.marksCount;

						if (cursor.getLong(2) >= 310000000) {
							if (remaining >= singlequestion.getMarks()) {
								getQuestionForCompre(singlequestion);
							}
						} else if (remaining >= singlequestion.getMarks()) {
							SydafenApplication.questionsList
									.add(singlequestion);
							Log.d("Sydafen Database",
									"Cursor id >> "
											+ singlequestion.getId()
											+ " marks "
											+ singlequestion.getMarks()
											+ " marks count:"
											+ SydafenApplication.marksCount);
							if (cursor.getLong(2) < 310000000)
								SydafenApplication.marksCount += singlequestion
										.getMarks();
						}
						if (question_ids.isEmpty()) {
							question_ids = String.valueOf(singlequestion.getId());
						} else {
							question_ids = question_ids + ","
									+ String.valueOf(singlequestion.getId());
						}
					} while (cursor.moveToNext());
				}
				// In mode 2 this and the level-- above drop the level by two, back to the easy
				// pass.
				level--;
				++i;
				// Each hard pass records any row it returns, so the "id not in" filter eventually
				// empties both levels; once a round adds no id, the loop ends here.
				if (mode == 2 && question_ids.equals(idsBeforeRound))
					break;
			}

		}

		return SydafenApplication.questionsList;
	}

	/**
	 * Reads the name of the ACTIVE course row for SydafenApplication.course_id, keeping the last
	 * match, or returns "" if there is none.
	 */
	public String getCourseName(int id) {
		String name = "";
		String selectQuery = "select * from course where status = 'ACTIVE' AND id ="
				+ SydafenApplication.course_id;
		SQLiteDatabase db = ndb.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(cursor.getColumnIndex("name"));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return name;
	}

	/**
	 * Reads the name of the ACTIVE subject for SydafenApplication.subjectId, or returns "" if
	 * there is none.
	 */
	public String getSubjectName(int subid) {
		String name = "";
		String selectQuery = "select * from subject where status = 'ACTIVE' AND id ="
				+ SydafenApplication.subjectId;
		SQLiteDatabase db = ndb.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				name = cursor.getString(cursor.getColumnIndex("name"));
			} while (cursor.moveToNext());
		}
		return name;
	}

	/**
	 * Returns the course's negative_marks_fraction, or 0 when no ACTIVE course row matches
	 * SydafenApplication.course_id.
	 */
	public float getNegMarks(int pos) {
		float marks = 0f;
		String selectQuery = "select * from course where status = 'ACTIVE' AND id ="
				+ SydafenApplication.course_id;
		SQLiteDatabase db = ndb.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				marks = cursor.getFloat(cursor
						.getColumnIndex("negative_marks_fraction"));
			} while (cursor.moveToNext());
		}
		return marks;
	}

	// To get all the Comprehensive questions into a list
	public String getQuestionForCompre(QuestionBean bean) {
		String qidList = "";
		String selectQuery = "SELECT DISTINCT * FROM question WHERE status='ACTIVE' and  parentqid = "
				+ bean.getId() + " ORDER BY id";
		// The LIMIT is added only once some marks are counted: with total 20 and 15 counted it is
		// LIMIT 0,5, and with 0 counted there is no limit.
		if ((SydafenApplication.totalMarks - SydafenApplication.marksCount) < SydafenApplication.totalMarks) {
			selectQuery = selectQuery
					+ " LIMIT 0,"
					+ (SydafenApplication.totalMarks - SydafenApplication.marksCount);
		}

		SQLiteDatabase db;
		db = ndb.getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuestionBean sq = new QuestionBean();
					sq = retrieveQuestion(cursor);
					qidList = qidList + cursor.getInt(0);

					// Fit is checked again for each child, since marksCount grows within this
					// loop.
					if ((SydafenApplication.totalMarks - SydafenApplication.marksCount) >= sq
							.getMarks()) {
						List<QuestionBean> comprehensive = new ArrayList<QuestionBean>();
						comprehensive.add(bean);
						sq.setComprehensionQuestions(comprehensive);

						Log.d("Sydafen Database",
								"Cursor comp id >> " + sq.getId() + " marks "
										+ sq.getMarks() + " marks count:"
										+ SydafenApplication.marksCount);
						SydafenApplication.marksCount += sq.getMarks();
						SydafenApplication.questionsList.add(sq);
					}
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return qidList;
	}

	/**
	 * Appends one test_saved row per question of the test just taken. testid comes from
	 * SydafenApplication.lastId, so insertTestDetails must run before this method for the rows to
	 * attach to the right test.
	 */
	public void insertData(List<QuestionBean> Saved_List) {

		// Data stored in the database file

		SQLiteDatabase db = this.getWritableDatabase();

		long lastTestId = 0;

		// An empty table starts the ids at 1; otherwise they continue from the last stored row.
		Cursor c = db.rawQuery("SELECT count(*) FROM " + SAVE_TABLE, null);
		c.moveToFirst();
		int rows = c.getInt(0);
		c.close();
		Cursor cursor;
		if (rows > 0) {
			// getLastRowData returns the row with the highest id, so id and qno below continue
			// from that row.
			cursor = getLastRowData(SAVE_TABLE);
			int count = cursor.getCount();

			long id = 0;
			long testId = 0;
			long qno = 0;
			long questionId = 0;
			String student_ans;
			float marks_obtained;
			int retest_count;
			if (cursor != null && cursor.moveToFirst()) {
				// accessing elements in cursor
				id = cursor.getLong(0);
				testId = cursor.getLong(1);
				qno = cursor.getLong(2);
				questionId = cursor.getLong(3);
				student_ans = cursor.getString(4);
				marks_obtained = cursor.getFloat(5);
				retest_count = cursor.getInt(6);
			}
			cursor.close();

			// Publishes the testid of the latest saved row, that is, the test saved before this
			// one.
			lastTestId = testId;

			SydafenApplication.lastTestId = lastTestId;

			for (int i = 0; i < Saved_List.size(); i++) {
				ContentValues values1 = new ContentValues();
				// Continues the ids and the question numbers from the last row; with a last id of
				// 40 and 3 questions, the new ids are 41, 42 and 43, and qno does not restart at 1
				// for each test.
				values1.put("id", id + (i + 1));
				values1.put("testid", SydafenApplication.lastId);
				values1.put("qno", qno + (i + 1));
				values1.put("questionid", Saved_List.get(i).getId());
				// Stores the 0-based answer index plus one as text, so a question answered with
				// option index 1 is saved as "2" and an index of -1 as "0".
				values1.put("student_ans",
						"" + (Saved_List.get(i).getAnswerSelected() + 1));
				values1.put("mtc_answered",
						Saved_List.get(i).getmtc_answered());

				// A single-choice question is right when the index plus one equals the correct
				// option. A right answer earns the question's marks and retest_count 3, which
				// keeps it out of the error-test queries, since they select retest_count < 3. A
				// wrong or empty answer stores minus neg_mark and retest_count 0.
				if (Saved_List.get(i).isMTCQues() == false) {
					if ((Saved_List.get(i).getAnswerSelected() + 1) == Saved_List
							.get(i).getCorrectOption()) {
						values1.put("marks_obtained", ""
								+ Saved_List.get(i).getMarks());
						values1.put("retest_count", 3);
					} else {
						values1.put("marks_obtained", ""
								+ (0 - SydafenApplication.neg_mark));
						values1.put("retest_count", 0);
					}
				} else {
					Map<Integer, String> hm = new HashMap<Integer, String>();

					// Reads QuestionPagerAdapter.ques_data at the same position i, so that list
					// must be in the same order as Saved_List.
					HashMap<Integer, String> hm_mtc_ques_solved = QuestionPagerAdapter.ques_data
							.get(i).getHm_mtc_answered();
					// Each ';'-separated item of option 2 holds the expected answer at character
					// index 2. For example, "1:b" gives "b". The pairs are keyed from 1, the
					// answered map by the 0-based row.
					List<String> items = Arrays.asList(Saved_List.get(i)
							.getOption(2).split(";"));
					boolean correct_mtc = true;

					// any wrong or empty pair makes the answer wrong
					for (int j = 0; j < items.size(); j++) {
						// Each item must have at least three characters; the map is keyed from 1
						// while the answered map is read from key 0.
						hm.put(j + 1, String.valueOf(items.get(j).charAt(2)));

						// Also records the result for each row in hm_mtc_solution, keyed from 1; a
						// row with no stored answer counts as wrong.
						if (hm.get(j + 1).equalsIgnoreCase(
								hm_mtc_ques_solved.get(j))) {
							QuestionPagerAdapter.ques_data.get(i)
									.getHm_mtc_solution().put(j + 1, true);
						} else {
							QuestionPagerAdapter.ques_data.get(i)
									.getHm_mtc_solution().put(j + 1, false);
							correct_mtc = false;
						}

					}
					if (correct_mtc) {

						values1.put("marks_obtained", ""
								+ Saved_List.get(i).getMarks());
						values1.put("retest_count", 3);
					} else {
						values1.put("marks_obtained", ""
								+ (0 - SydafenApplication.neg_mark));
						values1.put("retest_count", 0);
					}

				}

				db.insert(SAVE_TABLE, null, values1);

			}

		} else {

			// An empty test_saved table sets lastTestId to 0, since no earlier saved test exists.
			SydafenApplication.lastTestId = 0;

			for (int i = 0; i < Saved_List.size(); i++) {

				ContentValues values1 = new ContentValues();
				values1.put("id", i + 1);
				values1.put("testid", SydafenApplication.lastId);
				values1.put("qno", i + 1);
				values1.put("questionid", Saved_List.get(i).getId());
				values1.put("student_ans",
						"" + (Saved_List.get(i).getAnswerSelected() + 1));
				values1.put("mtc_answered",
						Saved_List.get(i).getmtc_answered());


				if (Saved_List.get(i).isMTCQues() == false) {
					if ((Saved_List.get(i).getAnswerSelected() + 1) == Saved_List
							.get(i).getCorrectOption()) {
						values1.put("marks_obtained", ""
								+ Saved_List.get(i).getMarks());
						values1.put("retest_count", 3);
					} else {
						values1.put("marks_obtained", ""
								+ (0 - SydafenApplication.neg_mark));
						values1.put("retest_count", 0);
					}
				} else {
					// Getting Possible options List from DB

					List<String> items = Arrays.asList(Saved_List.get(i)
							.getOption(2).split(";"));

					Log.d("MTC Question", "MTC answer options >> "
							+ items.toString());

					// Getting matched/answered options from HashMap, keyed by the 0-based row
					Map<Integer, String> hm_mtc_ques_solved = Saved_List.get(i).getHm_mtc_answered();

					Map<Integer, Boolean> hm_mtc_ques_marks = new HashMap<Integer, Boolean>();

					boolean correct_mtc = true;

					for (int j = 0; j < items.size(); j++) {

						// compare to possible options, "1:b" with the letter of row 0
						if (items.get(j).equalsIgnoreCase(
								(j + 1) + ":" + hm_mtc_ques_solved.get(j))) {
							hm_mtc_ques_marks.put(j, true);
						} else {
							hm_mtc_ques_marks.put(j, false);
							correct_mtc = false;
						}
					}

					// storing marks obtained and retest count values based on
					// MTC question answered
					if (correct_mtc) {
						values1.put("marks_obtained", ""
								+ Saved_List.get(i).getMarks());
						values1.put("retest_count", 3);
					} else {
						values1.put("marks_obtained", ""
								+ (0 - SydafenApplication.neg_mark));
						values1.put("retest_count", 0);
					}

				}

				db.insert(SAVE_TABLE, null, values1);

			}
		}
	}

	/**
	 * Returns the number of rows changed, which is 0 when no test row has the id
	 * SydafenApplication.lastId.
	 */
	public int updateTestTable(ContentValues values1) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Updates only the test row whose id is SydafenApplication.lastId, which is the test
		// created by the latest insertTestDetails.
		return db.update(TEST_TABLE, values1, "id =" + SydafenApplication.lastId, null);
	}

	/**
	 * Gives the new test the id one above the current last row, so the first test gets 1 and a
	 * last id of 7 gives 8. SydafenApplication.lastId is updated before the insert so the saved
	 * answers written afterwards can reference this test.
	 */
	public int insertTestDetails(ContentValues values) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Counting first picks the id rule: 1 for an empty table, otherwise the highest id plus
		// one.
		Cursor c = db.rawQuery("SELECT count(*) FROM " + TEST_TABLE, null);
		c.moveToFirst();
		int rows = c.getInt(0);
		c.close();
		Cursor cursor;
		int lastid = 0;
		long rowId = 0;
		if (rows > 0) {
			// Only column 0, the highest id, decides the new id; the other values read from the
			// row do not affect the insert.
			cursor = getLastRowData(TEST_TABLE);
			int count = cursor.getCount();
			if (cursor != null && cursor.moveToFirst()) {
				lastid = cursor.getInt(0);

				int useridintest = cursor.getInt(1);
				String chapterids = cursor.getString(2);
				float userscore = cursor.getFloat(3);
				String testDate = cursor.getString(4);
				String comments = cursor.getString(5);
				float total_score = cursor.getFloat(6);
				int test_type = cursor.getInt(7);
				int paid_test = cursor.getInt(8);
				int pre_test_id = cursor.getInt(9);

			}
			cursor.close();

			SydafenApplication.lastId = lastid + 1;
			// Overwrites any id the caller put in values, so the stored id always matches
			// SydafenApplication.lastId.
			values.put("id", SydafenApplication.lastId);
			rowId = db.insert(TEST_TABLE, null, values);
		} else {
			SydafenApplication.lastId = 1;

			values.put("id", 1);
			rowId = db.insert(TEST_TABLE, null, values);
		}

		// Returns what insert returns, cast to int; insert gives -1 when the row was not written.
		return (int) rowId;
	}

	// Sum of the marks obtained in one test
	public float getTestScore(long testId) {
		float score = 0;
		String sumscore = "SELECT SUM(marks_obtained) FROM " + SAVE_TABLE
				+ " where testid =" + testId;
		Cursor cursor = getWritableDatabase().rawQuery(sumscore, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				score = cursor.getFloat(0);
			}
		}
		return score;
	}

	/**
	 * The column name is pasted into the SQL unquoted, so it must be a real column of test_saved;
	 * the long result is narrowed to int.
	 */
	public int getMaxColumnData(String column) {
		int max_value = 0;
		String maxQuery = "SELECT MAX(" + column + ") FROM " + SAVE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();

		final SQLiteStatement statement = db.compileStatement(maxQuery);
		final long columnValue = statement.simpleQueryForLong();
		max_value = (int) columnValue;

		return max_value;
	}

	/**
	 * Records a retry of the error test. A right answer sets retest_count to 3, which retires the
	 * row, and a wrong one adds 1; a row at 1 that is answered wrongly twice more also reaches 3.
	 * The "retest_count<3" condition leaves rows that are already retired unchanged.
	 */
	public void submitErrorTestResultWith(List<QuestionBean> questionList) {

		String updateTestSaveTable = "";
		QuestionBean question;
		for (int i = 0; i < questionList.size(); i++) {
			question = questionList.get(i);
			if (question.getAnswerSelected() != -1) {

				if ((question.getAnswerSelected() + 1) == question.getCorrectOption()) {
					question.setRetest_count(3);
				} else {
					question.setRetest_count(question.getRetest_count() + 1);
				}

				updateTestSaveTable = "UPDATE " + SAVE_TABLE
						+ " SET retest_count = " + question.getRetest_count()
						+ " , " + "student_ans = "
						+ (question.getAnswerSelected() + 1)
						+ " WHERE retest_count<3 and id = "
						+ question.getRowTestSavedId();

			} else {

				// For an unanswered question the index is -1, so this writes student_ans 0 and
				// keeps the current retest_count.
				int correct = question.getAnswerSelected() + 1;

				updateTestSaveTable = "UPDATE " + SAVE_TABLE
						+ " SET retest_count = " + question.getRetest_count()
						+ " , " + "student_ans = " + correct
						+ " WHERE retest_count<3 and id = "
						+ question.getRowTestSavedId();
			}

			// Each question runs its own UPDATE, so the rows before a failure stay written.
			SQLiteDatabase db = this.getWritableDatabase();

			db.execSQL(updateTestSaveTable);
			System.out.print("Success");
		}

	}

	// Get Last Row information of Used Table
	public Cursor getLastRowData(String tableName) {
		String selectQuery = "SELECT * FROM " + tableName
				+ " ORDER BY ID DESC LIMIT 1";
		SQLiteDatabase db = this.getWritableDatabase();
		return db.rawQuery(selectQuery, null);
	}

	/**
	 * Lists each chapter that still has a saved answer below three tries, joining test_saved with
	 * the attached question and chapter tables; DISTINCT collapses repeated chapters.
	 */
	public List<ChapterBean> getAllChaptersForErrorTest() {
		List<ChapterBean> chapList = new ArrayList<ChapterBean>();

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "ATTACH DATABASE '" + DB_PATH + "v2.db' as 'prexamnew'";
		db.execSQL(sql);
		Cursor cursor = null;

		String selectQuery = "SELECT DISTINCT q.chapterid, c.name, c.subjectid, c.status "
				+ "FROM "
				+ SAVE_TABLE
				+ " t, prexamnew.question q, prexamnew.chapter c "
				+ "WHERE t.questionid= q.id AND t.retest_count <3 AND q.chapterid=c.id ";
		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ChapterBean chapter = new ChapterBean();

				chapter.setChid(cursor.getInt(0));
				chapter.setChname(cursor.getString(1));
				chapter.setSubid(cursor.getInt(2));
				chapter.setStatus((cursor.getString(3)));

				chapList.add(chapter);
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}
		db.execSQL("DETACH DATABASE 'prexamnew'");
		return chapList;
	}

	/**
	 * Returns the name of the first course row with the given id, in any status, or "" when none
	 * matches or reading fails.
	 */
	public String getCourseNameWith(int id) {
		String sql = "SELECT name FROM course where id=" + id;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();
		try {
			cursor = db.rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Rebuilds questionsList from the saved answers still below three tries, optionally limited to
	 * the given chapters, and stores each row's rowid and retest_count on the bean.
	 */
	public List<QuestionBean> getErrorQuestion(List<ChapterBean> chapterList) {
		if (SydafenApplication.questionsList.size() != 0) {
			SydafenApplication.questionsList.clear();
		}
		String qIdList = "";

		if (chapterList != null && !chapterList.isEmpty()) {
			if (chapterList.size() == 0) {
				for (int j = 0; j < chapterList.size(); j++) {
					qIdList += chapterList.get(j).getChid();
					SydafenApplication.chapteridList = Integer
							.toString(chapterList.get(0).getChid());
				}
			} else {
				// Joins the chapter ids as "3, 5, 9" for the IN clause that is appended below.
				List<String> chaptIds = new ArrayList<String>();
				for (int i = 0; i < chapterList.size(); i++) {
					chaptIds.add(Integer.toString(chapterList.get(i).getChid()));
				}
				String[] chID = chaptIds.toArray(new String[chaptIds.size()]);
				StringBuilder builder = new StringBuilder();
				if (chID.length > 0) {
					builder.append(chID[0]);
					for (int i = 1; i < chID.length; i++) {
						builder.append(", ").append(chID[i]);
					}
				}
				SydafenApplication.chapteridList = builder.toString();
			}
		} else {
			// With no chapters, the chapter filter is left out of the query and every chapter
			// qualifies.
			SydafenApplication.chapteridList = "";
		}

		String selectQuery;
		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "ATTACH DATABASE '" + DB_PATH + "v2.db' as 'prexamnew'";
		db.execSQL(sql);
		// q.* is followed by the test_saved rowid and retest_count. The code below reads them at
		// indexes 23 and 24, which holds only while the question table has exactly 23 columns.
		String query = "SELECT DISTINCT q.*,"
				+ SAVE_TABLE
				+ ".rowid, retest_count FROM prexamnew.question q, "
				+ SAVE_TABLE
				+ " WHERE q.status='ACTIVE' and "
				+ SAVE_TABLE
				+ ".questionid= q.id AND "
				+ SAVE_TABLE
				+ ".retest_count < 3"
				+ (chapterList != null && chapterList.size() > 0 ? " AND chapterid in ("
						+ SydafenApplication.chapteridList + ")" : "");
		Cursor cursor = null;
		selectQuery = query;

		try {
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuestionBean singlequestion = new QuestionBean();
					singlequestion = retrieveQuestion(cursor);
					singlequestion.setRowTestSavedId(cursor.getLong(23));
					singlequestion.setRetest_count(cursor.getInt(24));
					// A comprehension-coded row is sent to getErrorQuestionForCompre, which adds
					// it only when it has a parent; a top-level one is then added by the else
					// branch below.
					if (cursor.getLong(2) >= 310000000) {
						getErrorQuestionForCompre(singlequestion);
					}

					// A question with a parent is added by getErrorQuestionForCompre, with its
					// comprehension parent attached.
					if (singlequestion.getParentQid() != 0) {
						getErrorQuestionForCompre(singlequestion);
					} else {
						Log.d("Sydafen Database", "Cursor id >> "
								+ singlequestion.getId() + " marks "
								+ singlequestion.getMarks());
						SydafenApplication.questionsList.add(singlequestion);
					}

				} while (cursor.moveToNext());
			} else {
				Log.d("Sydafen Database", "Cursor is empty");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		db.execSQL("DETACH DATABASE 'prexamnew'");

		return SydafenApplication.questionsList;
	}

	/**
	 * Looks up the parent of bean and, if found, sets it as bean's only comprehension entry and
	 * appends bean to questionsList. bean's marks are counted only when the parent's code is below
	 * 310000000. A bean whose parentQid matches no ACTIVE question is not added.
	 */
	public String getErrorQuestionForCompre(QuestionBean bean) {
		String qidList = "";
		String selectQuery = "SELECT DISTINCT * FROM question WHERE status='ACTIVE' and id = "
				+ bean.getParentQid() + " ORDER BY id";

		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();
		try {
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuestionBean sq = new QuestionBean();
					sq = retrieveQuestion(cursor);
					qidList = qidList + cursor.getInt(0);

					List<QuestionBean> comprehensive = new ArrayList<QuestionBean>();
					comprehensive.add(sq);
					bean.setComprehensionQuestions(comprehensive);

					Log.d("Sydafen Database", "Cursor comp id >> "
							+ sq.getId() + " marks " + sq.getMarks());

					if (cursor.getLong(2) < 310000000)
						SydafenApplication.marksCount += bean.getMarks();
					SydafenApplication.questionsList.add(bean);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qidList;
	}

	/**
	 * Clears the shared list and loads every ACTIVE question; qIdList is empty, so the query has
	 * no further filter.
	 */
	public List<QuestionBean> getMTCQuestion() {
		if (SydafenApplication.questionsList.size() != 0) {
			SydafenApplication.questionsList.clear();
		}
		String qIdList = "";
		SQLiteDatabase db;
		String query = "SELECT * FROM question where status='ACTIVE'" + qIdList;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();
		String selectQuery = query;
		try {
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					QuestionBean question = new QuestionBean();

					question = retrieveQuestion(cursor);
					Log.d("Sydafen Database",
							"Cursor id >> " + question.getId() + " marks "
									+ question.getMarks());
					SydafenApplication.questionsList.add(question);

				} while (cursor.moveToNext());
			} else {
				Log.d("Sydafen Database", "Cursor is empty");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SydafenApplication.questionsList;
	}

	// getting the chapter details for subject in practice test
	public List<ChapterBean> getPracticeChapters(int subId) {
		List<ChapterBean> chapters = new ArrayList<ChapterBean>();

		String selectQuery = "SELECT DISTINCT * FROM chapter where status= 'ACTIVE' and subjectid ="
				+ subId;

		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			Cursor countCursor = null;
			do {
				ChapterBean chapter = new ChapterBean();

				chapter.setChid(cursor.getInt(0));
				chapter.setChname(cursor.getString(1));
				chapter.setSubid(cursor.getInt(2));
				chapter.setStatus((cursor.getString(3)));

				String query = "select count(*) as totalcount, count(practicerandom) as practicecount from question where status='ACTIVE' and chapterid = "
						+ chapter.getChid();
				try {
					countCursor = db.rawQuery(query, null);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (countCursor.moveToFirst()) {
					do {
						chapter.setQues_count(countCursor.getInt(0));
						chapter.setTest_que_count(countCursor.getInt(1));
					} while (countCursor.moveToNext());
				}

				chapters.add(chapter);
			} while (cursor.moveToNext());
		}
		return chapters;
	}

	// Getting All questions From question pool for Practice Mode
	public List<QuestionBean> getPracticeQuestions(int chid) {
		SQLiteDatabase db = ndb.getWritableDatabase();
		String query = "select DISTINCT * from question where status='ACTIVE' and chapterid = "
				+ chid;
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				QuestionBean singlequestion = new QuestionBean();
				float remaining = SydafenApplication.totalMarks
						- SydafenApplication.marksCount;
				if (cursor.getLong(2) >= 310000000) {
					singlequestion = retrieveQuestion(cursor);
					if (remaining >= singlequestion.getMarks()) {
						getQuestionForCompre(singlequestion);
					}
				} else {
					singlequestion = retrieveQuestion(cursor);
					SydafenApplication.questionsList.add(singlequestion);
					if (cursor.getLong(2) < 310000000)
						SydafenApplication.marksCount += singlequestion
								.getMarks();
				}
			} while (cursor.moveToNext());
		} else {
			Log.d("Sydafen Database", "Cursor is empty");
		}

		return SydafenApplication.questionsList;

	}

	// Getting up to 10 questions From question pool for Practice Mode
	public List<QuestionBean> getLimitedPracticeQuestions(int chapter_id) {
		// Sets the shared totalMarks to 10 for every later caller; marksCount is not reset here.
		SydafenApplication.totalMarks = 10;
		SQLiteDatabase db = ndb.getWritableDatabase();
		// Takes at most 10 top-level questions with practicerandom >= 0, which excludes NULL
		// values because a comparison with NULL is never true.
		String query = "select DISTINCT * from question where status='ACTIVE' and chapterid = "
				+ chapter_id
				+ " AND practicerandom >= 0 and parentqid=0 LIMIT 10";
		Cursor cursor = db.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			do {
				QuestionBean singlequestion = new QuestionBean();
				float remaining = SydafenApplication.totalMarks
						- SydafenApplication.marksCount;

				// Comprehension parents are expanded through getQuestionForCompre only if they
				// fit; other rows are added whatever their marks.
				if (cursor.getLong(2) >= 310000000) {
					singlequestion = retrieveQuestion(cursor);
					if (remaining >= singlequestion.getMarks()) {
						getQuestionForCompre(singlequestion);
					}
				} else {
					singlequestion = retrieveQuestion(cursor);
					SydafenApplication.questionsList.add(singlequestion);
					if (cursor.getLong(2) < 310000000)
						SydafenApplication.marksCount += singlequestion
								.getMarks();
				}

			} while ((cursor.moveToNext())
					&& (SydafenApplication.totalMarks
							- SydafenApplication.marksCount) > 0);
		} else {
			Log.d("Sydafen Database", "Cursor is empty");
		}

		return SydafenApplication.questionsList;

	}

	// Insert a purchased chapter row
	public void insertPurchasedChapterData(int courseId, int subjectId,
			int chapterId, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("SELECT count(*) FROM " + PURCHASE_TABLE, null);
		c.moveToFirst();
		int rows = c.getInt(0);
		c.close();

		if (rows > 0) {
			Cursor cursor = getLastRowData(PURCHASE_TABLE);
			int count = cursor.getCount();

			long id = 0;
			long courseid = 0;
			long subid = 0;
			long cid = 0;
			String status_course;
			if (cursor != null && cursor.moveToFirst()) {
				id = cursor.getLong(0);
				courseid = cursor.getLong(1);
				subid = cursor.getLong(2);
				cid = cursor.getLong(3);
				status_course = cursor.getString(4);

			}
			cursor.close();
			long lastTestId = 0;

			lastTestId = courseid;

			SydafenApplication.lastTestId = lastTestId;

			ContentValues values1 = new ContentValues();
			values1.put("id", id + 1);
			values1.put("courseid", courseId);
			values1.put("subjectid", subjectId);
			values1.put("chapterid", chapterId);
			values1.put("status", status);

			db.insert(PURCHASE_TABLE, null, values1);
		} else {
			ContentValues values1 = new ContentValues();
			values1.put("id", 1);
			values1.put("courseid", courseId);
			values1.put("subjectid", subjectId);
			values1.put("chapterid", chapterId);
			values1.put("status", status);


			db.insert("purchasedchapter", null, values1);
		}
	}

	// Getting all the chapter rows for a particular subject
	public List<RegChapterBean> getPracticeRegChapters(int subId) {

		String selectQuery = "SELECT DISTINCT * FROM chapter where subjectid ="
				+ subId;
		List<RegChapterBean> regChapter = new ArrayList<RegChapterBean>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		db = ndb.getWritableDatabase();

		try {
			cursor = db.rawQuery(selectQuery, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cursor.moveToFirst()) {
			do {
				RegChapterBean chapterbean = new RegChapterBean();

				chapterbean.setId(cursor.getInt(0));
				chapterbean.setCourseid(cursor.getInt(1));
				chapterbean.setSubjectid(cursor.getInt(2));
				chapterbean.setChapterid(cursor.getInt(3));
				chapterbean.setStatus((cursor.getString(4)));

				regChapter.add(chapterbean);
			} while (cursor.moveToNext());
		}
		return regChapter;
	}

	/**
	 * The statement has no WHERE clause, so it sets mtc_answered on every test_saved row; the
	 * value is bound as a parameter rather than pasted into the SQL.
	 */
	public void setmtc_answered(String mtcAns_marks) {

		String updateTestSaveTable = "UPDATE test_saved SET mtc_answered = ?";
		SQLiteDatabase db = this.getWritableDatabase();

		db.execSQL(updateTestSaveTable, new Object[] { mtcAns_marks });
		System.out.print("Success");
	}
}
