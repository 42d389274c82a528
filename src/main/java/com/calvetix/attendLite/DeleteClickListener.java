/*
 * Delete handler for DelUpd that switches on a one-letter action, G, S, C or L, and takes the row
 * id from the id extra of the launching intent. Each branch deletes that row by _id, then deletes
 * the rows in other tables that reference it, and sums the affected counts; DelUpd closes only
 * when the sum is above zero. The group and course branches also decrement their counter and save
 * it under NG or NC, the keys the save listeners check against their limit of 2. Unknown actions
 * do nothing.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final DelUpd activity;
    final String action;
    final Intent intent;

    DeleteClickListener(DelUpd activity, String action, Intent intent) {
        this.activity = activity;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case "G": {
                // Lectures and attendance rows are matched by their own group column, so a group's
                // course data is removed without first looking up its courses.
                int myid = intent.getExtras().getInt("id");
                int tot = activity.dbHelper.db.delete("groupTable", "_id = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("studentTable", "_sgid = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("lectureTable", "_lgid = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("courseTable", "_cgid = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("attendTable", "_agid = ?", new String[]{String.valueOf(myid)});
                // The counter drops by one per deleted group, not per deleted row, so a group with
                // 5 students still lowers NG by 1.
                if (tot > 0) {
                    activity.groupCount--;
                    SharedPreferences.Editor ed = activity.prefs.edit();
                    ed.putInt("NG", activity.groupCount);
                    ed.apply();
                    activity.finish();
                }
                break;
            }
            case "S": {
                int myid = intent.getExtras().getInt("id");
                int tot = activity.dbHelper.db.delete("studentTable", "_id = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("attendTable", "_asid = ?", new String[]{String.valueOf(myid)});
                if (tot > 0) {
                    activity.finish();
                }
                break;
            }
            case "C": {
                int myid = intent.getExtras().getInt("id");
                // Students are untouched here, since only course-keyed columns are matched.
                int tot = activity.dbHelper.db.delete("courseTable", "_id = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("lectureTable", "_lcid = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("attendTable", "_acid = ?", new String[]{String.valueOf(myid)});
                if (tot > 0) {
                    activity.courseCount--;
                    SharedPreferences.Editor ed = activity.prefs.edit();
                    ed.putInt("NC", activity.courseCount);
                    ed.apply();
                    activity.finish();
                }
                break;
            }
            case "L": {
                int myid = intent.getExtras().getInt("id");
                int tot = activity.dbHelper.db.delete("lectureTable", "_id = ?", new String[]{String.valueOf(myid)});
                tot += activity.dbHelper.db.delete("attendTable", "_alid = ?", new String[]{String.valueOf(myid)});
                if (tot > 0) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
