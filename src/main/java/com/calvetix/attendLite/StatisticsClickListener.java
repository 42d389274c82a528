/*
 * Click handler on Lecture that opens the Statistics action with cid, gid and cname extras.
 * courseId is read from the activity at click time, while the group id and name are fixed when the
 * listener is built.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class StatisticsClickListener implements View.OnClickListener {
    final Lecture activity;
    final int groupId;
    final String name;

    StatisticsClickListener(Lecture activity, int groupId, String name) {
        this.activity = activity;
        this.groupId = groupId;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("com.calvetix.AttendLite.Action.Statistics");
        intent.putExtra("cid", activity.courseId);
        intent.putExtra("gid", groupId);
        intent.putExtra("cname", name);
        activity.startActivity(intent);
    }
}
