package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Saving a course needs both a non-empty name and a list selection (groupChosen). The button is
 * enabled only when both are true.
 */
final class CourseNameWatcher implements TextWatcher {
    final NewCourse activity;
    final Button button;

    CourseNameWatcher(NewCourse activity, Button button) {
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
        // The name state is stored on the activity so the list-click listener can re-check the
        // button.
        activity.nameFilled = (s.length() > 0);
        button.setEnabled(activity.nameFilled && activity.groupChosen);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
