/*
 * Closes the student editing screen without saving anything when its cancel button is tapped.
 */
package com.calvetix.attendLite;

import android.view.View;

final class StudentCancelListener implements View.OnClickListener {
    final NewStudent student;

    StudentCancelListener(NewStudent student) {
	this.student = student;
    }

    @Override
    public final void onClick(View v) {
	this.student.finish();
    }
}
