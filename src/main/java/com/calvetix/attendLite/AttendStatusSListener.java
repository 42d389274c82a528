/*
 * Records an "S" attendance row for the student at the cursor's current row, then advances the
 * cursor. The check screen shows the next student, or, after the last one, the lecture is marked
 * checked and the screen closes.
 */
package com.calvetix.attendLite;

import android.database.Cursor;
import android.view.View;

final class AttendStatusSListener implements View.OnClickListener {
    final int courseId;
    final Cursor cursor;
    final int lectureId;
    final int groupId;
    final AttendCheck attendCheck;

    AttendStatusSListener(AttendCheck attendCheck, Cursor cursor,
	    int lectureId, int groupId, int courseId) {
	this.attendCheck = attendCheck;
	this.cursor = cursor;
	this.lectureId = lectureId;
	this.groupId = groupId;
	this.courseId = courseId;
    }

    @Override
    public final void onClick(View v) {
	// The literal "_id" is the same column that AttendDatabase.KEY_ROWID names.
	int student = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
	this.attendCheck.dbHelper.insertAttendance("S", this.lectureId,
		student, this.groupId, this.courseId);
	if (!cursor.moveToNext()) {
	    // no more students: mark the lecture as checked and close
	    attendCheck.dbHelper.setLectureChecked(this.lectureId);
	    attendCheck.finish();
	    return;
	}
	this.attendCheck.showStudent(cursor);

    }

}
