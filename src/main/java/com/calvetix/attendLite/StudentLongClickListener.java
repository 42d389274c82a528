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
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The adapter returns its cursor moved to the pressed row.
		Cursor cur = (Cursor) lv.getItemAtPosition(position);
		String name = cur.getString(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_NAME));
		int studentNum = cur.getInt(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_NUM));
		int studentId = cur.getInt(cur
				.getColumnIndexOrThrow(AttendDatabase.STUDENT_ID));
		Intent intent = new Intent("com.calvetix.AttendLite.Action.DelUpd");

		// Put Student id that user want to Delete or Update
		intent.putExtra("id", studentId);
		// Put Student name that user want to Delete or Update
		intent.putExtra("name", name);
		// Put Student number that user want to Delete or Update
		intent.putExtra("snum", studentNum);
		// Put tag
		intent.putExtra("tag", "S");
		// Go Delete or Update student
		student.startActivity(intent);
		// Returning true consumes the long press.
		return true;
	}

}
