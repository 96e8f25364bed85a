-- Test results (sydafen.db), read and written by DataBaseHelper. Ships empty; build.sh turns this
-- file into target/assets/sydafen.db with sqlite3.
PRAGMA user_version = 2;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- One row per test taken. chapterids lists the chapter ids of the test, comma-separated.
CREATE TABLE test (
	id INTEGER PRIMARY KEY,
	userid INTEGER,
	chapterids TEXT,
	userscore REAL,
	testdate TEXT,
	timerequired TEXT,
	comments TEXT,
	testtotalscore REAL,
	testtype INTEGER,
	paidtest INTEGER,
	pretestid INTEGER
);

-- One row per question of a test. student_ans is the chosen option counted from 1 (0 for none);
-- retest_count 3 marks a right answer, below 3 a question for the error-correction test.
CREATE TABLE test_saved (
	id INTEGER PRIMARY KEY,
	testid INTEGER,
	qno INTEGER,
	questionid INTEGER,
	student_ans INTEGER,
	marks_obtained REAL,
	retest_count INTEGER,
	mtc_answered TEXT
);

CREATE TABLE purchasedchapter (
	id INTEGER PRIMARY KEY,
	courseid INTEGER,
	subjectid INTEGER,
	chapterid INTEGER,
	status TEXT
);
