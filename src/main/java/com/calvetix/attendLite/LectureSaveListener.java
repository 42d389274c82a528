/*
 * Saves the lecture form. In "Update" mode it rewrites the name and theme of the lecture whose id
 * the NewLecture screen holds. In any other mode it inserts a new, unchecked lecture under the
 * screen's group and course ids. Both paths write through the screen's AttendDatabase handle and
 * then close the screen.
 */
package com.calvetix.attendLite;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

final class LectureSaveListener implements View.OnClickListener {
    final EditText themeEdit;
    final EditText nameEdit;
    final String mode;
    final NewLecture lecture;

    LectureSaveListener(NewLecture lecture, String mode, EditText nameEdit,
	    EditText themeEdit) {
	this.lecture = lecture;
	this.mode = mode;
	this.nameEdit = nameEdit;
	this.themeEdit = themeEdit;
    }

    @Override
    public final void onClick(View v) {
	// The mode is compared with the exact literal "Update". Any other string, such as "New", takes
	// the insert branch.
	if (this.mode.equals("Update")) {
	    AttendDatabase attendDatabase = this.lecture.dbHelper;
	    int lectureId = this.lecture.lectureId;
	    String lectureName = this.nameEdit.getText().toString();
	    String lectureTheme = this.themeEdit.getText().toString();

	    ContentValues args = new ContentValues();
	    args.put(AttendDatabase.KEY_LNAME, lectureName);
	    args.put(AttendDatabase.KEY_LTHEME, lectureTheme);
	    // update returns the number of rows changed, so done is false when no lecture has this id.
	    boolean done = attendDatabase.db.update(
		    AttendDatabase.LECTURE_TABLE_NAME, args,
		    AttendDatabase.KEY_ROWID + " = ?",
		    new String[] { String.valueOf(lectureId) }) > 0;

	    // If no row changed, the form stays open with the user's text still in place.
	    if (done) {
		this.lecture.finish();
	    }
	} else {
	    AttendDatabase attendDatabase = this.lecture.dbHelper;

	    String lectureName = this.nameEdit.getText().toString();
	    String lectureTheme = this.themeEdit.getText().toString();
	    // The group and course come from the screen rather than the form, so the new lecture
	    // belongs to whichever course the screen was opened for.
	    int groupId = this.lecture.groupId;
	    int courseId = this.lecture.courseId;

	    ContentValues initialValues = new ContentValues();
	    initialValues.put(AttendDatabase.KEY_LTHEME, lectureTheme);
	    initialValues.put(AttendDatabase.KEY_LGID, groupId);
	    initialValues.put(AttendDatabase.KEY_LCID, courseId);
	    initialValues.put(AttendDatabase.KEY_LNAME, lectureName);
	    // the check field marks whether attendance has been taken for
	    // the lecture; a new lecture starts unchecked
	    initialValues.put(AttendDatabase.KEY_LCHECK, 0);

	    attendDatabase.db.insert(AttendDatabase.LECTURE_TABLE_NAME, null,
		    initialValues);

	    this.lecture.finish();
	}
    }
}
