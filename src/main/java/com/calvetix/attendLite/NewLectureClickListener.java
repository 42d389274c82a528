/*
 * Click handler on Lecture that opens the NewLecture form with tag New, passing the group id given
 * at construction as gid and the activity's courseId as cid, read at click time rather than when
 * the listener is built.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class NewLectureClickListener implements View.OnClickListener {
    final Lecture activity;
    final int groupId;

    NewLectureClickListener(Lecture activity, int groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("com.calvetix.AttendLite.Action.NewLecture");
        intent.putExtra("cid", activity.courseId);
        intent.putExtra("gid", groupId);
        intent.putExtra("tag", "New");
        activity.startActivity(intent);
    }
}
