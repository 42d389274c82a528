/*
 * Saves the student form. In "Update" mode it rewrites the number and name of the student whose id
 * the NewStudent screen holds. In any other mode it inserts a new student under the screen's group
 * id. Both branches parse the number text with Integer.parseInt, which throws
 * NumberFormatException for empty or non-integer text. The update branch closes the screen only if
 * a row changed; the insert branch always closes it.
 */
package com.calvetix.attendLite;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

final class StudentSaveListener implements View.OnClickListener {
    final EditText numberEdit;
    final EditText nameEdit;
    final String mode;
    final NewStudent student;

    StudentSaveListener(NewStudent student, String mode, EditText nameEdit,
	    EditText numberEdit) {
	this.student = student;
	this.mode = mode;
	this.nameEdit = nameEdit;
	this.numberEdit = numberEdit;
    }

    @Override
    public final void onClick(View v) {
	if (this.mode.equals("Update")) {
	    AttendDatabase attendDatabase = this.student.dbHelper;
	    int studentId = this.student.studentId;
	    String studentName = this.nameEdit.getText().toString();
	    // StudentNumberWatcher enables Save only while this text parses as an int.
	    int studentNumber = Integer.parseInt(this.numberEdit.getText().toString());

	    ContentValues args = new ContentValues();
	    args.put(AttendDatabase.STUDENT_NUM, studentNumber);
	    args.put(AttendDatabase.STUDENT_NAME, studentName);
	    boolean done = attendDatabase.db.update(
		    AttendDatabase.STUDENT_TABLE_NAME, args,
		    AttendDatabase.KEY_ROWID + " = ?",
		    new String[] { String.valueOf(studentId) }) > 0;
	    // update returns the count of changed rows. If none matched this id, the form stays open.
	    if (done) {
		this.student.finish();
	    }
	} else {
	    AttendDatabase attendDatabase = this.student.dbHelper;
	    String studentName = this.nameEdit.getText().toString();
	    int groupId = this.student.groupId;
	    // The text goes through the same parse as in the update branch. For example, "042" becomes
	    // 42, so leading zeros are not kept in the integer column.
	    int studentNumber = Integer.parseInt(this.numberEdit.getText().toString());

	    ContentValues initialValues = new ContentValues();
	    initialValues.put(AttendDatabase.STUDENT_NAME, studentName);
	    initialValues.put(AttendDatabase.STUDENT_GID, groupId);
	    initialValues.put(AttendDatabase.STUDENT_NUM, studentNumber);
	    attendDatabase.db.insert(AttendDatabase.STUDENT_TABLE_NAME, null,
		    initialValues);

	    this.student.finish();
	}
    }
}
