-- Question bank (v2.db), read by NewDataBaseHelper and through ATTACH by DataBaseHelper.
-- Placeholder content only. build.sh turns this file into target/assets/v2.db with sqlite3.
PRAGMA user_version = 2;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE course (id INTEGER PRIMARY KEY, name TEXT, status TEXT, negative_marks_fraction REAL);
-- 35 is SydafenApplication.course_id; 1 to 6 are the names UsefulLinksActivity branches on.
INSERT INTO course VALUES (35, 'Demo Course', 'ACTIVE', 0.25);
INSERT INTO course VALUES (1, 'IIT-JEE', 'ACTIVE', 0);
INSERT INTO course VALUES (2, 'CA-CPT', 'ACTIVE', 0);
INSERT INTO course VALUES (3, 'Medical-Entrance', 'ACTIVE', 0);
INSERT INTO course VALUES (4, 'CS-Foundation', 'ACTIVE', 0);
INSERT INTO course VALUES (5, 'CAT', 'ACTIVE', 0);
INSERT INTO course VALUES (6, 'TYBCom', 'ACTIVE', 0);

CREATE TABLE subject (id INTEGER PRIMARY KEY, name TEXT, courseid INTEGER, status TEXT, mocktest INTEGER, updated_by INTEGER);
INSERT INTO subject VALUES (1, 'Sample Subject A', 35, 'ACTIVE', 0, 1);
INSERT INTO subject VALUES (2, 'Sample Subject B', 35, 'ACTIVE', 0, 1);
INSERT INTO subject VALUES (3, 'Sample Subject C', 35, 'ACTIVE', 0, 1);

CREATE TABLE chapter (id INTEGER PRIMARY KEY, name TEXT, subjectid INTEGER, status TEXT, updated_by INTEGER);
INSERT INTO chapter VALUES (1, 'Chapter A1', 1, 'ACTIVE', 1);
INSERT INTO chapter VALUES (2, 'Chapter A2', 1, 'ACTIVE', 1);
INSERT INTO chapter VALUES (3, 'Chapter A3', 1, 'ACTIVE', 1);
INSERT INTO chapter VALUES (4, 'Chapter A4', 1, 'ACTIVE', 1);
INSERT INTO chapter VALUES (5, 'Chapter B1', 2, 'ACTIVE', 1);
INSERT INTO chapter VALUES (6, 'Chapter B2', 2, 'ACTIVE', 1);
INSERT INTO chapter VALUES (7, 'Chapter C1', 3, 'ACTIVE', 1);
INSERT INTO chapter VALUES (8, 'Chapter C2', 3, 'ACTIVE', 1);

-- Columns 0 to 20 in the order DataBaseHelper.retrieveQuestion reads them, then practicerandom
-- and updated_by (23 columns: getErrorQuestion reads the test_saved rowid at index 23).
-- questioncode digits: question type (1 choice, 2 match the column, 3 comprehension parent),
-- description type (1 text, 2 image, 3 equation, 4 text+image ...), then one digit per option
-- (0 none, 1 text, 2 image, 3 equation). Comprehension children point at their parent through
-- parentqid. Image and equation columns name files in the assets folder.
CREATE TABLE question (
	id INTEGER PRIMARY KEY,
	parentqid INTEGER,
	questioncode INTEGER,
	question_text TEXT,
	question_image TEXT,
	question_eqn TEXT,
	option1 TEXT,
	option2 TEXT,
	option3 TEXT,
	option4 TEXT,
	option5 TEXT,
	option6 TEXT,
	option7 TEXT,
	correct_option INTEGER,
	marks REAL,
	difficulty_level INTEGER,
	explanation_text TEXT,
	explanation_image TEXT,
	explanation_eqn TEXT,
	status TEXT,
	chapterid INTEGER,
	practicerandom INTEGER,
	updated_by INTEGER
);

-- Chapter A1: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (1, 0, 111111000, 'Placeholder question 1: what is 5 + 6?', '', '', '10', '11', '12', '13', '', '', '', 2, 1, 1, '5 + 6 = 11, so option 2 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (2, 0, 111111000, 'Placeholder question 2: what is 8 + 4?', '', '', '10', '11', '12', '13', '', '', '', 3, 1, 1, '8 + 4 = 12, so option 3 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (3, 0, 111111000, 'Placeholder question 3: what is 2 + 2?', '', '', '1', '2', '3', '4', '', '', '', 4, 1, 1, '2 + 2 = 4, so option 4 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (4, 0, 111111000, 'Placeholder question 4: what is 5 + 7?', '', '', '12', '13', '14', '15', '', '', '', 1, 1, 2, '5 + 7 = 12, so option 1 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (5, 0, 111111000, 'Placeholder question 5: what is 8 + 5?', '', '', '12', '13', '14', '15', '', '', '', 2, 1, 2, '8 + 5 = 13, so option 2 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (6, 0, 111111000, 'Placeholder question 6: what is 2 + 3?', '', '', '3', '4', '5', '6', '', '', '', 3, 1, 3, '2 + 3 = 5, so option 3 is the answer.', '', '', 'ACTIVE', 1, 1, 1);
INSERT INTO question VALUES (7, 0, 111111000, 'Placeholder question 7: what is 5 + 1?', '', '', '3', '4', '5', '6', '', '', '', 4, 1, 3, '5 + 1 = 6, so option 4 is the answer.', '', '', 'ACTIVE', 1, 1, 1);

-- Chapter A1: an image question (text + image, four image options, explanation text + image)
INSERT INTO question VALUES (8, 0, 142222000, 'Placeholder question 8: which option shows the same shape as the picture?', 'images/shape_circle.png', '', 'images/option_square.png', 'images/option_circle.png', 'images/option_triangle.png', 'images/option_bar.png', '', '', '', 2, 1, 1, 'The picture is a circle, so option 2 is the answer.', 'images/shape_circle.png', '', 'ACTIVE', 1, 1, 1);
-- Chapter A1: an equation question (equation only, four equation options, equation explanation)
INSERT INTO question VALUES (9, 0, 133333000, '', '', 'equations/q_equation.mml', 'equations/option_x1.mml', 'equations/option_x2.mml', 'equations/option_x3.mml', 'equations/option_x4.mml', '', '', '', 3, 1, 2, '', '', 'equations/explanation.mml', 'ACTIVE', 1, 1, 1);

-- Chapter A2: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (10, 0, 111111000, 'Placeholder question 10: what is 5 + 2?', '', '', '5', '6', '7', '8', '', '', '', 3, 1, 1, '5 + 2 = 7, so option 3 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (11, 0, 111111000, 'Placeholder question 11: what is 8 + 7?', '', '', '12', '13', '14', '15', '', '', '', 4, 1, 1, '8 + 7 = 15, so option 4 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (12, 0, 111111000, 'Placeholder question 12: what is 2 + 5?', '', '', '7', '8', '9', '10', '', '', '', 1, 1, 1, '2 + 5 = 7, so option 1 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (13, 0, 111111000, 'Placeholder question 13: what is 5 + 3?', '', '', '7', '8', '9', '10', '', '', '', 2, 1, 2, '5 + 3 = 8, so option 2 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (14, 0, 111111000, 'Placeholder question 14: what is 8 + 1?', '', '', '7', '8', '9', '10', '', '', '', 3, 1, 2, '8 + 1 = 9, so option 3 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (15, 0, 111111000, 'Placeholder question 15: what is 2 + 6?', '', '', '5', '6', '7', '8', '', '', '', 4, 1, 3, '2 + 6 = 8, so option 4 is the answer.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (16, 0, 111111000, 'Placeholder question 16: what is 5 + 4?', '', '', '9', '10', '11', '12', '', '', '', 1, 1, 3, '5 + 4 = 9, so option 1 is the answer.', '', '', 'ACTIVE', 2, 1, 1);

-- Chapter A2: a match-the-column question. option1 and option2 hold the two columns
-- (tab-separated), option3 the pairs row:letter, option5 the number of letters.
INSERT INTO question VALUES (17, 0, 210000000, 'Placeholder question 17: match each shape with its number of sides.', '', '', 'Square' || char(9) || 'Triangle' || char(9) || 'Pentagon', 'Five sides' || char(9) || 'Four sides' || char(9) || 'Three sides', '1:b;2:c;3:a', '', '3', '', '', 0, 1, 1, 'A square has four sides, a triangle three and a pentagon five.', '', '', 'ACTIVE', 2, 1, 1);
-- Chapter A2: a comprehension group, a text passage (code 31...) and its two questions
INSERT INTO question VALUES (18, 0, 310000000, 'Placeholder passage: a shop has 12 red pens and 8 blue pens on its shelf.', '', '', '', '', '', '', '', '', '', 0, 1, 2, '', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (19, 18, 111111000, 'How many pens does the shop have in all?', '', '', '18', '19', '20', '21', '', '', '', 3, 1, 2, '12 + 8 = 20 pens.', '', '', 'ACTIVE', 2, 1, 1);
INSERT INTO question VALUES (20, 18, 111111000, 'How many more red pens than blue pens are there?', '', '', '4', '5', '6', '8', '', '', '', 1, 1, 2, '12 - 8 = 4 more red pens.', '', '', 'ACTIVE', 2, 1, 1);

-- Chapter A3: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (21, 0, 111111000, 'Placeholder question 21: what is 2 + 1?', '', '', '2', '3', '4', '5', '', '', '', 2, 1, 1, '2 + 1 = 3, so option 2 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (22, 0, 111111000, 'Placeholder question 22: what is 5 + 6?', '', '', '9', '10', '11', '12', '', '', '', 3, 1, 1, '5 + 6 = 11, so option 3 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (23, 0, 111111000, 'Placeholder question 23: what is 8 + 4?', '', '', '9', '10', '11', '12', '', '', '', 4, 1, 1, '8 + 4 = 12, so option 4 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (24, 0, 111111000, 'Placeholder question 24: what is 2 + 2?', '', '', '4', '5', '6', '7', '', '', '', 1, 1, 2, '2 + 2 = 4, so option 1 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (25, 0, 111111000, 'Placeholder question 25: what is 5 + 7?', '', '', '11', '12', '13', '14', '', '', '', 2, 1, 2, '5 + 7 = 12, so option 2 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (26, 0, 111111000, 'Placeholder question 26: what is 8 + 5?', '', '', '11', '12', '13', '14', '', '', '', 3, 1, 3, '8 + 5 = 13, so option 3 is the answer.', '', '', 'ACTIVE', 3, 1, 1);
INSERT INTO question VALUES (27, 0, 111111000, 'Placeholder question 27: what is 2 + 3?', '', '', '2', '3', '4', '5', '', '', '', 4, 1, 3, '2 + 3 = 5, so option 4 is the answer.', '', '', 'ACTIVE', 3, 1, 1);

-- Chapter A4: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (28, 0, 111111000, 'Placeholder question 28: what is 5 + 1?', '', '', '6', '7', '8', '9', '', '', '', 1, 1, 1, '5 + 1 = 6, so option 1 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (29, 0, 111111000, 'Placeholder question 29: what is 8 + 6?', '', '', '13', '14', '15', '16', '', '', '', 2, 1, 1, '8 + 6 = 14, so option 2 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (30, 0, 111111000, 'Placeholder question 30: what is 2 + 4?', '', '', '4', '5', '6', '7', '', '', '', 3, 1, 1, '2 + 4 = 6, so option 3 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (31, 0, 111111000, 'Placeholder question 31: what is 5 + 2?', '', '', '4', '5', '6', '7', '', '', '', 4, 1, 2, '5 + 2 = 7, so option 4 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (32, 0, 111111000, 'Placeholder question 32: what is 8 + 7?', '', '', '15', '16', '17', '18', '', '', '', 1, 1, 2, '8 + 7 = 15, so option 1 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (33, 0, 111111000, 'Placeholder question 33: what is 2 + 5?', '', '', '6', '7', '8', '9', '', '', '', 2, 1, 3, '2 + 5 = 7, so option 2 is the answer.', '', '', 'ACTIVE', 4, 1, 1);
INSERT INTO question VALUES (34, 0, 111111000, 'Placeholder question 34: what is 5 + 3?', '', '', '6', '7', '8', '9', '', '', '', 3, 1, 3, '5 + 3 = 8, so option 3 is the answer.', '', '', 'ACTIVE', 4, 1, 1);

-- Chapter B1: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (35, 0, 111111000, 'Placeholder question 35: what is 8 + 1?', '', '', '6', '7', '8', '9', '', '', '', 4, 1, 1, '8 + 1 = 9, so option 4 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (36, 0, 111111000, 'Placeholder question 36: what is 2 + 6?', '', '', '8', '9', '10', '11', '', '', '', 1, 1, 1, '2 + 6 = 8, so option 1 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (37, 0, 111111000, 'Placeholder question 37: what is 5 + 4?', '', '', '8', '9', '10', '11', '', '', '', 2, 1, 1, '5 + 4 = 9, so option 2 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (38, 0, 111111000, 'Placeholder question 38: what is 8 + 2?', '', '', '8', '9', '10', '11', '', '', '', 3, 1, 2, '8 + 2 = 10, so option 3 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (39, 0, 111111000, 'Placeholder question 39: what is 2 + 7?', '', '', '6', '7', '8', '9', '', '', '', 4, 1, 2, '2 + 7 = 9, so option 4 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (40, 0, 111111000, 'Placeholder question 40: what is 5 + 5?', '', '', '10', '11', '12', '13', '', '', '', 1, 1, 3, '5 + 5 = 10, so option 1 is the answer.', '', '', 'ACTIVE', 5, 1, 1);
INSERT INTO question VALUES (41, 0, 111111000, 'Placeholder question 41: what is 8 + 3?', '', '', '10', '11', '12', '13', '', '', '', 2, 1, 3, '8 + 3 = 11, so option 2 is the answer.', '', '', 'ACTIVE', 5, 1, 1);

-- Chapter B2: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (42, 0, 111111000, 'Placeholder question 42: what is 2 + 1?', '', '', '1', '2', '3', '4', '', '', '', 3, 1, 1, '2 + 1 = 3, so option 3 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (43, 0, 111111000, 'Placeholder question 43: what is 5 + 6?', '', '', '8', '9', '10', '11', '', '', '', 4, 1, 1, '5 + 6 = 11, so option 4 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (44, 0, 111111000, 'Placeholder question 44: what is 8 + 4?', '', '', '12', '13', '14', '15', '', '', '', 1, 1, 1, '8 + 4 = 12, so option 1 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (45, 0, 111111000, 'Placeholder question 45: what is 2 + 2?', '', '', '3', '4', '5', '6', '', '', '', 2, 1, 2, '2 + 2 = 4, so option 2 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (46, 0, 111111000, 'Placeholder question 46: what is 5 + 7?', '', '', '10', '11', '12', '13', '', '', '', 3, 1, 2, '5 + 7 = 12, so option 3 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (47, 0, 111111000, 'Placeholder question 47: what is 8 + 5?', '', '', '10', '11', '12', '13', '', '', '', 4, 1, 3, '8 + 5 = 13, so option 4 is the answer.', '', '', 'ACTIVE', 6, 1, 1);
INSERT INTO question VALUES (48, 0, 111111000, 'Placeholder question 48: what is 2 + 3?', '', '', '5', '6', '7', '8', '', '', '', 1, 1, 3, '2 + 3 = 5, so option 1 is the answer.', '', '', 'ACTIVE', 6, 1, 1);

-- Chapter C1: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (49, 0, 111111000, 'Placeholder question 49: what is 5 + 1?', '', '', '5', '6', '7', '8', '', '', '', 2, 1, 1, '5 + 1 = 6, so option 2 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (50, 0, 111111000, 'Placeholder question 50: what is 8 + 6?', '', '', '12', '13', '14', '15', '', '', '', 3, 1, 1, '8 + 6 = 14, so option 3 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (51, 0, 111111000, 'Placeholder question 51: what is 2 + 4?', '', '', '3', '4', '5', '6', '', '', '', 4, 1, 1, '2 + 4 = 6, so option 4 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (52, 0, 111111000, 'Placeholder question 52: what is 5 + 2?', '', '', '7', '8', '9', '10', '', '', '', 1, 1, 2, '5 + 2 = 7, so option 1 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (53, 0, 111111000, 'Placeholder question 53: what is 8 + 7?', '', '', '14', '15', '16', '17', '', '', '', 2, 1, 2, '8 + 7 = 15, so option 2 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (54, 0, 111111000, 'Placeholder question 54: what is 2 + 5?', '', '', '5', '6', '7', '8', '', '', '', 3, 1, 3, '2 + 5 = 7, so option 3 is the answer.', '', '', 'ACTIVE', 7, 1, 1);
INSERT INTO question VALUES (55, 0, 111111000, 'Placeholder question 55: what is 5 + 3?', '', '', '5', '6', '7', '8', '', '', '', 4, 1, 3, '5 + 3 = 8, so option 4 is the answer.', '', '', 'ACTIVE', 7, 1, 1);

-- Chapter C2: seven single-choice questions (levels 1, 1, 1, 2, 2, 3, 3)
INSERT INTO question VALUES (56, 0, 111111000, 'Placeholder question 56: what is 8 + 1?', '', '', '9', '10', '11', '12', '', '', '', 1, 1, 1, '8 + 1 = 9, so option 1 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (57, 0, 111111000, 'Placeholder question 57: what is 2 + 6?', '', '', '7', '8', '9', '10', '', '', '', 2, 1, 1, '2 + 6 = 8, so option 2 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (58, 0, 111111000, 'Placeholder question 58: what is 5 + 4?', '', '', '7', '8', '9', '10', '', '', '', 3, 1, 1, '5 + 4 = 9, so option 3 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (59, 0, 111111000, 'Placeholder question 59: what is 8 + 2?', '', '', '7', '8', '9', '10', '', '', '', 4, 1, 2, '8 + 2 = 10, so option 4 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (60, 0, 111111000, 'Placeholder question 60: what is 2 + 7?', '', '', '9', '10', '11', '12', '', '', '', 1, 1, 2, '2 + 7 = 9, so option 1 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (61, 0, 111111000, 'Placeholder question 61: what is 5 + 5?', '', '', '9', '10', '11', '12', '', '', '', 2, 1, 3, '5 + 5 = 10, so option 2 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
INSERT INTO question VALUES (62, 0, 111111000, 'Placeholder question 62: what is 8 + 3?', '', '', '9', '10', '11', '12', '', '', '', 3, 1, 3, '8 + 3 = 11, so option 3 is the answer.', '', '', 'ACTIVE', 8, 1, 1);
