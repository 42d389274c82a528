package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A long press on a student opens the shared delete/update screen with tag "S" and the row's id,
 * name and number.
 */
final class StudentLongClickListener implements AdapterView.OnItemLongClickListener {

	final Student student;
	final ListView lv;

	StudentLongClickListener(Student student, ListView lv) {
		this.student = student;
		this.lv = lv;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The adapter returns its cursor moved to the pressed row.
		Cursor cur = (Cursor) lv.getItemAtPosition(arg2);
		String Name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_NAME));
		int studentNum = cur.getInt(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_NUM));
		int StudentId = cur.getInt(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_ID));
		Intent UpdIntent = new Intent("com.calvetix." + "AttendLite"
				+ ".Action." + "DelUpd");

		// Put Student id that user want to Delete or Update
		UpdIntent.putExtra("id", StudentId);
		// Put Student name that user want to Delete or Update
		UpdIntent.putExtra("name", Name);
		// Put Student number that user want to Delete or Update
		UpdIntent.putExtra("snum", studentNum);
		// Put tag
		UpdIntent.putExtra("tag", "S");
		// Go Delete or Update student
		student.startActivity(UpdIntent);
		// Returning true consumes the long press.
		return true;
	}

}
