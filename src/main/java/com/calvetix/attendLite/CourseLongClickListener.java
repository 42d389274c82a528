/*
 * Long-pressing a course opens a shared delete-or-update screen. The intent carries the course's
 * row id and name, with the tag "C" so that screen treats the row as a course.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class CourseLongClickListener implements AdapterView.OnItemLongClickListener {

	final course course;
	final ListView lv;

	CourseLongClickListener(course course, ListView lv) {
		this.course = course;
		this.lv = lv;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {
		Cursor cur = (Cursor) lv.getItemAtPosition(position);
		String name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.COURSE_NAME));
		int courseId = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.KEY_ROWID));
		Intent intent = new Intent("com.calvetix.AttendLite.Action.DelUpd");
		intent.putExtra("id", courseId);
		intent.putExtra("name", name);
		intent.putExtra("tag", "C");
		course.startActivity(intent);
		// Returning true consumes the long press, so the ordinary item click does not also fire
		// and open the lecture screen.
		return true;
	}
}
