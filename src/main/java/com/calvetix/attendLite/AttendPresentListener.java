/*
 * Records a "P" attendance row for the student at the cursor's current row, then advances the
 * cursor. While rows remain, it asks the check screen to show the next student. After the last
 * student it marks the lecture checked and closes the screen.
 */
package com.calvetix.attendLite;

import android.database.Cursor;
import android.view.View;

final class AttendPresentListener implements View.OnClickListener {
    final int courseId;
    final Cursor cursor;
    final int lectureId;
    final int groupId;
    final AttendCheck attendCheck;

    AttendPresentListener(AttendCheck attendCheck, Cursor cursor,
	    int lectureId, int groupId, int courseId) {
	this.attendCheck = attendCheck;
	this.cursor = cursor;
	this.lectureId = lectureId;
	this.groupId = groupId;
	this.courseId = courseId;
    }

    @Override
    public final void onClick(View v) {
	int student = cursor.getInt(cursor
		.getColumnIndexOrThrow(AttendDatabase.KEY_ROWID));
	this.attendCheck.dbHelper.insertAttendance("P", this.lectureId,
		student, this.groupId, this.courseId);
	// moveToNext returns false once it passes the last row. The insert above runs first, so the
	// last student's "P" is stored before the lecture is flagged.
	if (!cursor.moveToNext()) {
	    // no more students: mark the lecture as checked and close
	    this.attendCheck.dbHelper.setLectureChecked(this.lectureId);
	    this.attendCheck.finish();
	    return;
	}

	this.attendCheck.showStudent(cursor);
    }
}
