package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Keeps NewStudent.nameFilled in step with the name field; StudentNumberWatcher sets numberValid,
 * and Save needs both.
 */
final class StudentNameWatcher implements TextWatcher {
    final Button button;
    final NewStudent student;

    StudentNameWatcher(NewStudent student, Button button) {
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
     * Whitespace counts as non-empty.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
	    int count) {
	// the Save button is enabled only while the name is non-empty and the number is an int
	this.student.nameFilled = s.length() > 0;
	this.button
		.setEnabled(this.student.nameFilled && this.student.numberValid);
    }
}
