/*
 * Click handler on Main that starts whatever activity handles the About intent action, passing no
 * extras.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    final Main activity;

    AboutClickListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent("com.calvetix.AttendLite.Action.About");
        activity.startActivity(i);
    }
}
