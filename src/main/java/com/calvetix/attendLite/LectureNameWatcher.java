/*
 * Keeps the shared nameFilled flag on NewLecture current on every edit, so any later reader sees
 * the field's present state; beforeTextChanged and afterTextChanged do nothing.
 */
package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Save button is enabled only when the lecture name is non-empty and activity.themeFilled is true.
 */
final class LectureNameWatcher implements TextWatcher {
    final NewLecture activity;
    final Button button;

    LectureNameWatcher(NewLecture activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
                                    int before, int count) {
        // Clearing the field to zero characters sets the flag false and disables the button, even
        // if the theme is filled.
        activity.nameFilled = (s.length() > 0);
        button.setEnabled(activity.nameFilled && activity.themeFilled);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
