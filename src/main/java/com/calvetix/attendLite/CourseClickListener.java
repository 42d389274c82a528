package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A tap on a course opens its lecture screen. The extras "cid", "gid" and "cname" are the same
 * keys Statistics reads.
 */
final class CourseClickListener implements AdapterView.OnItemClickListener {

	final course course;
	final ListView lv;

	CourseClickListener(course course, ListView lv) {
		this.course = course;
		this.lv = lv;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Cursor cur = (Cursor) lv.getItemAtPosition(arg2);
		String Name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.COURSE_NAME));
		int Id = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.KEY_ROWID));
		// The group comes from the course row, so the students used later belong to the course's
		// group.
		int gid = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.COURSE_GID));
		Intent UpdIntent = new Intent("com.calvetix." + "AttendLite"
				+ ".Action." + "Lecture");
		// put course id
		UpdIntent.putExtra("cid", Id);
		// put Group id pointed this course
		UpdIntent.putExtra("gid", gid);
		// put course name
		UpdIntent.putExtra("cname", Name);
		// go to Lecture class
		course.startActivity(UpdIntent);
	}
}
