/*
 * Opens the lecture screen for a tapped course. It reads the course's row id, group id and name
 * from the adapter row at the tapped position and passes them as the "cid", "gid" and "cname"
 * extras, which the next screen needs to list that course's lectures.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class CourseClickListener implements AdapterView.OnItemClickListener {

	final course course;
	final ListView lv;

	CourseClickListener(course course, ListView lv) {
		this.course = course;
		this.lv = lv;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The cast holds because the list is backed by a SimpleCursorAdapter. getItemAtPosition
		// returns that adapter's cursor moved to the tapped row.
		Cursor cur = (Cursor) lv.getItemAtPosition(position);
		String name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.COURSE_NAME));
		int courseId = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.KEY_ROWID));
		int gid = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.COURSE_GID));
		Intent intent = new Intent("com.calvetix.AttendLite.Action.Lecture");
		// put course id
		intent.putExtra("cid", courseId);
		// put Group id pointed this course
		intent.putExtra("gid", gid);
		// put course name
		intent.putExtra("cname", name);
		// go to Lecture class
		course.startActivity(intent);
	}
}
