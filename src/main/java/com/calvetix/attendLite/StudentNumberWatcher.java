package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Keeps NewStudent.numberValid in step with the number field; StudentNameWatcher sets nameFilled.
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
     * The number counts as filled only when the save listener can parse it as an int.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
	    int count) {
	// the Save button is enabled only while the name is non-empty and the number is an int
	try {
	    Integer.parseInt(s.toString());
	    this.student.numberValid = true;
	} catch (NumberFormatException e) {
	    this.student.numberValid = false;
	}
	this.button
		.setEnabled(this.student.nameFilled && this.student.numberValid);
    }
}
