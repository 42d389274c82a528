package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Writes only themeFilled; nameFilled is set elsewhere, and both must be true for Save to enable.
 */
final class LectureThemeWatcher implements TextWatcher {
    final NewLecture lecture;
    final Button button;

    LectureThemeWatcher(NewLecture lecture, Button button) {
	this.lecture = lecture;
	this.button = button;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
	    int after) {
    }

    /**
     * Any character counts as input, spaces included.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
	    int count) {
	// the Save button is enabled only while both checked fields
	// are non-empty
	this.lecture.themeFilled = s.length() > 0;
	this.button
		.setEnabled(this.lecture.nameFilled && this.lecture.themeFilled);
    }
}
