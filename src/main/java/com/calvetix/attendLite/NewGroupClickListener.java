/*
 * Click handler that opens the GroupName form with tag "New Group", a value other than "Update",
 * which is the tag GroupSaveClickListener checks before renaming.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class NewGroupClickListener implements View.OnClickListener {
    final Groups activity;

    NewGroupClickListener(Groups activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent("com.calvetix.AttendLite.Action.GroupName");
        i.putExtra("tag", "New Group");
        activity.startActivity(i);
    }
}
