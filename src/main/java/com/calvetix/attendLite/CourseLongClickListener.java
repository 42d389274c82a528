package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A long press on a course opens the shared delete/update screen with tag "C", sending only the id
 * and name.
 */
final class CourseLongClickListener implements AdapterView.OnItemLongClickListener {

	final course course;
	final ListView lv;

	CourseLongClickListener(com.calvetix.attendLite.course course, ListView lv) {
		this.course = course;
		this.lv = lv;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		Cursor cur = (Cursor) lv.getItemAtPosition(arg2);
		String Name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.COURSE_NAME));
		int Id = cur.getInt(cur.getColumnIndexOrThrow(AttendDatabase.KEY_ROWID));
		Intent UpdIntent = new Intent("com.calvetix." + "AttendLite"
				+ ".Action." + "DelUpd");
		UpdIntent.putExtra("id", Id);
		UpdIntent.putExtra("name", Name);
		UpdIntent.putExtra("tag", "C");
		course.startActivity(UpdIntent);
		// Returning true consumes the event, so the item click listener does not also fire.
		return true;
	}
}
