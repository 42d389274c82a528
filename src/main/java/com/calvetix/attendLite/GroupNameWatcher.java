/*
 * Text watcher for the group name field that enables the save button only while the field holds at
 * least one character; only onTextChanged acts.
 */
package com.calvetix.attendLite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

final class GroupNameWatcher implements TextWatcher {
    final GroupName activity;
    final Button button;

    GroupNameWatcher(GroupName activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A name made only of spaces counts as filled, since only the length is checked.
        if (s.length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
