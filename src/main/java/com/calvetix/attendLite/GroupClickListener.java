/*
 * Click handler on Main that starts whichever activity handles the Group intent action, passing no
 * extras.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class GroupClickListener implements View.OnClickListener {
    final Main activity;

    GroupClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent("com.calvetix.AttendLite.Group");
        activity.startActivity(i);
    }
}
