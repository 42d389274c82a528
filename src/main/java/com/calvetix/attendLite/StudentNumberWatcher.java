package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Keeps NewStudent.updateFlag in step with the number field; StudentNameWatcher sets updating.
 */
final class StudentNumberWatcher implements TextWatcher {
    final Button button;
    final NewStudent student;

    StudentNumberWatcher(NewStudent student, Button button) {
	this.student = student;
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
     * Only emptiness is checked here, while the save listener parses this text as an int.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
	    int count) {
	// the Save button is enabled only while both fields are non-empty
	this.student.updateFlag = s.length() > 0;
	this.button
		.setEnabled(this.student.updating && this.student.updateFlag);
    }
}
