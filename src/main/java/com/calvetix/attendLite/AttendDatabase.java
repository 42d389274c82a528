/*
 * Wraps the app's SQLite database. It holds the table names, column names and CREATE statements
 * for courses, lectures, groups, students and attendance, and it runs queries and inserts over
 * them. open() must be called first: it builds the DatabaseHelper and stores the writable database
 * in db, which every other method reads and which other classes also use directly for their own
 * updates. Each returned cursor is already moved to its first row, and the caller owns it and must
 * close it.
 */
package com.calvetix.attendLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.sql.SQLException;

public final class AttendDatabase {

    /**
     * Assigned only by open(), so it is null until then.
     */
    private DatabaseHelper helper;
    private final Context context;
    /**
     * Null until open() succeeds. It is package-visible so activities and listeners can run their
     * own inserts and updates on it.
     */
    SQLiteDatabase db;

    public AttendDatabase(Context context) {
	this.context = context;
    }

    /* Create cours table Var . */
    public final static String COURSE_TABLE_NAME = "courseTable";

    /**
     * Every table uses the platform's standard "_id" column as its autoincrement primary key,
     * which cursor adapters require for their rows.
     */
    public final static String KEY_ROWID = BaseColumns._ID;
    public final static String COURSE_GID = "_cgid";
    public final static String COURSE_NAME = "_cname";

    public final static String CREATE_COURSE_TABLE = "CREATE TABLE if not exists "
	    + COURSE_TABLE_NAME
	    + " ("
	    + KEY_ROWID
	    + " integer PRIMARY KEY autoincrement,"
	    + COURSE_GID
	    + " integer,"
	    + COURSE_NAME + " text);";

    /* Create Lecture table Var . */
    public final static String LECTURE_TABLE_NAME = "lectureTable";

    public final static String KEY_LNAME = "_lname";
    public final static String KEY_LCID = "_lcid";
    public final static String KEY_LGID = "_lgid";
    public final static String KEY_LTHEME = "_ltheme";
    /**
     * Holds 0 when a lecture is created and 1 once setLectureChecked has run for it.
     */
    public final static String KEY_LCHECK = "_lcheck";

    public final static String CREATE_LECTURE_TABLE = "CREATE TABLE if not exists "
	    + LECTURE_TABLE_NAME
	    + " ("
	    + KEY_ROWID
	    + " integer PRIMARY KEY autoincrement,"
	    + KEY_LTHEME
	    + " text,"
	    + KEY_LGID
	    + " integer,"
	    + KEY_LCID
	    + " integer,"
	    + KEY_LCHECK + " integer," + KEY_LNAME + " text);";

    /* Create Group table Var . */
    public final static String GROUP_TABLE_NAME = "groupTable";

    public final static String GROUP_NAME = "_gname";

    public final static String CREATE_GROUP_TABLE = "CREATE TABLE if not exists "
	    + GROUP_TABLE_NAME
	    + " ("
	    + KEY_ROWID
	    + " integer PRIMARY KEY autoincrement,"
	    + GROUP_NAME + " text);";

    /* Create Student table Var . */
    public final static String STUDENT_TABLE_NAME = "studentTable";

    /**
     * This is the same "_id" column, so a student's row id is the value that attendance rows store
     * in ATTEND_SID.
     */
    public final static String STUDENT_ID = KEY_ROWID;
    public final static String STUDENT_GID = "_sgid";
    public final static String STUDENT_NUM = "_snum";
    public final static String STUDENT_NAME = "_sname";

    public final static String CREATE_STUDENT_TABLE = "CREATE TABLE if not exists "
	    + STUDENT_TABLE_NAME
	    + " ("
	    + STUDENT_ID
	    + " integer PRIMARY KEY autoincrement,"
	    + STUDENT_GID
	    + " integer,"
	    + STUDENT_NUM
	    + " integer,"
	    + STUDENT_NAME
	    + " text);";

    /* Create Attend table Var . */
    public final static String ATTEND_TABLE_NAME = "attendTable";

    public final static String ATTEND_SID = "_asid";
    public final static String ATTEND_GID = "_agid";
    public final static String ATTEND_CID = "_acid";
    public final static String ATTEND_LID = "_alid";
    public final static String ATTEND_STATUS = "_astatus";

    /**
     * Each attendance row holds one mark for one student in one lecture. The status letter is "P",
     * "A" or "S" as written by the listeners. The course id is stored on the row so per-course
     * counts need no join.
     */
    public final static String CREATE_ATTEND_TABLE = "CREATE TABLE if not exists "
	    + ATTEND_TABLE_NAME
	    + " ("
	    + KEY_ROWID
	    + " integer PRIMARY KEY autoincrement,"
	    + ATTEND_SID
	    + " integer,"
	    + ATTEND_GID
	    + " integer,"
	    + ATTEND_CID
	    + " integer,"
	    + ATTEND_LID
	    + " integer," + ATTEND_STATUS + " text);";

    /**
     * Counts matching rows by taking getCount() of a SELECT over the attendance table. For
     * example, a student marked "P" in three lectures of course 2 gives 3 for (2, id, "P"). Only
     * the status is bound as a query argument; the two ids are written into the SQL text.
     */
    public final int countAttendance(int courseId, int studentId,
	    String studentStatus) {

	String mySelect = "SELECT * FROM " + AttendDatabase.ATTEND_TABLE_NAME
		+ " where " + AttendDatabase.ATTEND_CID + " = " + courseId
		+ " and " + AttendDatabase.ATTEND_SID + " = " + studentId
		+ " and " + AttendDatabase.ATTEND_STATUS + " =?";
	Cursor cursor = this.db.rawQuery(mySelect,
		new String[] { studentStatus });

	int numberOfStudentByStatus = 0;

	if (cursor != null) {
	    cursor.moveToFirst();
	    // getCount gives the number of matching rows whatever the cursor position. The cursor is
	    // closed before returning because only the number leaves this method.
	    numberOfStudentByStatus = cursor.getCount();
	    cursor.close();
	}
	return numberOfStudentByStatus;
    }

    /**
     * Adds one attendance row and returns its new row id, or -1 if SQLiteDatabase.insert fails.
     * Nothing checks for an earlier row with the same student and lecture, so a repeated call
     * stores a second row, and countAttendance counts both.
     */
    public final long insertAttendance(String studentStatus, int lectureId,
	    int studentId, int groupId, int courseId) {
	/*
	 * This method will insert a new record in the ATTEND_TABLE_NAME based on
	 * student status passed
	 */

	/**
	 * content values for the inserted record
	 * 
	 */
	ContentValues cv = new ContentValues();
	cv.put(AttendDatabase.ATTEND_STATUS, studentStatus);
	cv.put(AttendDatabase.ATTEND_LID, lectureId);
	cv.put(AttendDatabase.ATTEND_GID, groupId);
	cv.put(AttendDatabase.ATTEND_CID, courseId);
	cv.put(AttendDatabase.ATTEND_SID, studentId);

	return this.db.insert(AttendDatabase.ATTEND_TABLE_NAME, null, cv);
    }

    /**
     * Each call creates a new helper and replaces db. The first getWritableDatabase on a device
     * creates the five tables through DatabaseHelper.onCreate.
     */
    public final AttendDatabase open() throws SQLException {
	/**
	 * use database helper to create database
	 */

	this.helper = new DatabaseHelper(this.context);
	this.db = this.helper.getWritableDatabase();
	return this;
    }

    /**
     * Sets the check flag to 1 on the lecture with this row id. It returns true only if a row
     * changed, so an unknown id gives false.
     */
    public final boolean setLectureChecked(int lectureId) {

	String strFilter = AttendDatabase.KEY_ROWID + " = ?";
	ContentValues args = new ContentValues();
	args.put(AttendDatabase.KEY_LCHECK, 1);
	return (this.db.update(AttendDatabase.LECTURE_TABLE_NAME, args,
		strFilter, new String[] { String.valueOf(lectureId) }) > 0);
    }

    /**
     * Returns every group row. With an empty table the cursor has count 0, and moveToFirst leaves
     * it with no current row.
     */
    public final Cursor getGroups() {
	Cursor groups = this.db.query(AttendDatabase.GROUP_TABLE_NAME, null,
		null, null, null, null, null);
	if (groups != null)
	    groups.moveToFirst();
	return groups;
    }

    /**
     * Selects the students whose group column equals groupId, with the id bound as a string
     * argument.
     */
    public final Cursor getStudents(int groupId) {
	Cursor students = this.db.query(AttendDatabase.STUDENT_TABLE_NAME,
		null, AttendDatabase.STUDENT_GID + " = ?",
		new String[] { String.valueOf(groupId) }, null, null, null);
	if (students != null)
	    students.moveToFirst();
	return students;
    }

    /**
     * A distinct query over the lecture table (the true first argument), filtered to the given
     * course id.
     */
    public final Cursor getLectures(int courseId) {
	Cursor lectures = this.db.query(true, AttendDatabase.LECTURE_TABLE_NAME,
		null, AttendDatabase.KEY_LCID + " = " + courseId, null,
		null, null, null, null);
	if (lectures != null)
	    lectures.moveToFirst();
	return lectures;
    }

}
