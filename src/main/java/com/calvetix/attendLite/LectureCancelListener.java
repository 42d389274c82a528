/*
 * Closes the lecture editing screen without saving anything when its cancel button is tapped.
 */
package com.calvetix.attendLite;

import android.view.View;

final class LectureCancelListener implements View.OnClickListener {
    final NewLecture lecture;

    LectureCancelListener(NewLecture lecture) {
	this.lecture = lecture;
    }

    @Override
    public final void onClick(View v) {
	this.lecture.finish();
    }
}
