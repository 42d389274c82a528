/*
 * Click handler on Main that starts the activity handling the Help intent action; nothing is
 * passed to it.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final Main activity;

    HelpClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent("com.calvetix.AttendLite.Action.Help");
        activity.startActivity(i);
    }
}
