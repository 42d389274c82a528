/*
 * Opens the new-student screen for the group this student list shows. It passes that group's id as
 * "gid", so the new row can be stored under it, along with a "New Student" tag.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class AddStudentListener implements View.OnClickListener {
    final Student student;

    AddStudentListener(Student student) {
	this.student = student;
    }

    @Override
    public final void onClick(View v) {
	Intent intent = new Intent("com.calvetix.AttendLite.Action.NewStudent");
	intent.putExtra("gid", this.student.groupId);
	intent.putExtra("tag", "New Student");
	this.student.startActivity(intent);
    }
}
