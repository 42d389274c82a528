/*
 * Click handler on Main that starts the activity registered for the course intent action, passing
 * no extras.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class ShowCoursesClickListener implements View.OnClickListener {
    final Main activity;

    ShowCoursesClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent("com.calvetix.AttendLite.course");
        activity.startActivity(i);
    }
}
