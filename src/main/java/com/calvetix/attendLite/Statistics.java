/*
 * Shows attendance figures for one course. onCreate reads the course id, group id and name from
 * the launching intent, opens the database and builds the screen once. The screen has a line with
 * the course's lecture count, then one row per student in the group giving that student's "P", "A"
 * and "S" counts for the course. The database stays open for the screen's life and is closed in
 * onDestroy.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;

public class Statistics extends AppCompatActivity {

	protected AttendDatabase db;
	protected int courseId, groupId;

	/**
	 * Walks the student cursor by index from 0 to its count, advancing with moveToNext at the end
	 * of each pass. Each student costs three count queries, so 20 students means 60 queries plus
	 * the lecture query.
	 */
	private void loadStatistics() throws SQLException {
		Cursor students = db.getStudents(groupId);
		students.moveToFirst();

		int count = students.getCount();
		LinearLayout ll = (LinearLayout) findViewById(R.id.llStatistics);
		LayoutInflater inflater = getLayoutInflater();

		// add number of Lectures of this course to the statistics screen
		TextView tvTemp = (TextView) findViewById(R.id.tvStatNumOfLect);
		Cursor lectures = db.getLectures(courseId);
		// Only the number of lecture rows is needed, so that cursor is closed right away.
		int lecturesNum = lectures.getCount();
		lectures.close();
		String temp = getText(R.string.LecturesN) + "  "
				+ Integer.toString(lecturesNum);
		tvTemp.setText(temp);
		for (int i = 0; i < count; i++) {
			// For each student count how many times they were marked
			// "P", "A" or "S"
			View itemRow = inflater.inflate(R.layout.four_items, ll, false);
			TextView text1 = (TextView) itemRow
					.findViewById(R.id.tvStatisticsName);
			text1.setText(students.getString(students
					.getColumnIndexOrThrow(AttendDatabase.STUDENT_NAME)));

			int studentId = students.getInt(students
					.getColumnIndexOrThrow(AttendDatabase.STUDENT_ID));

			// Each count is filtered by this course's id, so marks the same student received in
			// other courses are left out.
			int numberOfP = db.countAttendance(courseId, studentId, "P");
			int numberOfA = db.countAttendance(courseId, studentId, "A");
			int numberOfS = db.countAttendance(courseId, studentId, "S");
			tvTemp = (TextView) itemRow.findViewById(R.id.tvStatisticsGreen);
			tvTemp.setText(Integer.toString(numberOfP));

			tvTemp = (TextView) itemRow.findViewById(R.id.tvStatisticsRed);
			tvTemp.setText(Integer.toString(numberOfA));

			tvTemp = (TextView) itemRow.findViewById(R.id.tvStatisticsYello);
			tvTemp.setText(Integer.toString(numberOfS));

			ll.addView(itemRow);
			students.moveToNext();
		}
		students.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics);

		Intent callingActivityIntent = getIntent();
		// The launcher must supply the "cid", "gid" and "cname" extras; getInt gives 0 for a
		// missing key.
		courseId = callingActivityIntent.getExtras().getInt("cid");
		groupId = callingActivityIntent.getExtras().getInt("gid");
		String courseName = callingActivityIntent.getExtras().getString("cname");
		this.setTitle(courseName + " (" + getText(R.string.title_activity_statistics) + ")");

		this.db = new AttendDatabase(this);

		// Failures from open and from loading are only printed to the log; the screen is still
		// shown.
		try {
			this.db.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			loadStatistics();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_statistics, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Closes the SQLiteDatabase opened in onCreate before the superclass tears the activity
		// down.
		db.db.close();
		super.onDestroy();
	}
}
