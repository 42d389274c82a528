/*
 * Manages the "attendLiteDB" SQLite file. The first time it is opened, onCreate creates the
 * course, lecture, group, student and attendance tables from AttendDatabase's statements. When the
 * version number rises, onUpgrade drops all five tables, discarding their rows, and recreates them
 * empty.
 */
package com.calvetix.attendLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
	// Version 1. Raising this number makes existing databases run onUpgrade on their next open.
	super(context, "attendLiteDB", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
	db.execSQL(AttendDatabase.CREATE_COURSE_TABLE);
	db.execSQL(AttendDatabase.CREATE_LECTURE_TABLE);
	db.execSQL(AttendDatabase.CREATE_GROUP_TABLE);
	db.execSQL(AttendDatabase.CREATE_STUDENT_TABLE);
	db.execSQL(AttendDatabase.CREATE_ATTEND_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	db.execSQL("DROP TABLE IF EXISTS " + AttendDatabase.COURSE_TABLE_NAME);
	db.execSQL("DROP TABLE IF EXISTS " + AttendDatabase.LECTURE_TABLE_NAME);
	db.execSQL("DROP TABLE IF EXISTS " + AttendDatabase.GROUP_TABLE_NAME);
	db.execSQL("DROP TABLE IF EXISTS " + AttendDatabase.STUDENT_TABLE_NAME);
	db.execSQL("DROP TABLE IF EXISTS " + AttendDatabase.ATTEND_TABLE_NAME);
	onCreate(db);
    }
}
