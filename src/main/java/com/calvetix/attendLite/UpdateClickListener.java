/*
 * Edit handler for DelUpd that dispatches on the one-letter action G, S, C or L. It opens the
 * matching form with tag Update plus the item's name and ids, renamed to the keys that form
 * expects. Values come from the intent that started DelUpd, with the incoming id republished as
 * gid, sid, cid or lid. Each branch closes DelUpd after starting the form, so going back from the
 * form skips the delete-or-update screen. Unknown actions do nothing.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
    final DelUpd activity;
    final String action;
    final String name;
    final Intent intent;

    UpdateClickListener(DelUpd activity, String action, String name, Intent intent) {
        this.activity = activity;
        this.action = action;
        this.name = name;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case "G": {
                Intent i = new Intent("com.calvetix.AttendLite.Action.GroupName");
                i.putExtra("gname", name);
                i.putExtra("gid", intent.getExtras().getInt("id"));
                i.putExtra("tag", "Update");
                activity.startActivity(i);
                activity.finish();
                break;
            }
            case "S": {
                Intent i = new Intent("com.calvetix.AttendLite.Action.NewStudent");
                i.putExtra("sname", name);
                i.putExtra("sid", intent.getExtras().getInt("id"));
                // snum and cgid are read from the launching intent; if it lacked them, getInt
                // returns 0.
                i.putExtra("snum", intent.getExtras().getInt("snum"));
                i.putExtra("tag", "Update");
                activity.startActivity(i);
                activity.finish();
                break;
            }
            case "C": {
                Intent i = new Intent("com.calvetix.AttendLite.Action.NewCourse");
                i.putExtra("cname", name);
                i.putExtra("cid", intent.getExtras().getInt("id"));
                i.putExtra("cgid", intent.getExtras().getInt("cgid"));
                i.putExtra("tag", "Update");
                activity.startActivity(i);
                activity.finish();
                break;
            }
            case "L": {
                Intent i = new Intent("com.calvetix.AttendLite.Action.NewLecture");
                i.putExtra("lname", name);
                i.putExtra("lid", intent.getExtras().getInt("id"));
                // getString returns null when ltheme is missing; the lecture long-press handler
                // supplies it for tag L.
                i.putExtra("ltheme", intent.getExtras().getString("ltheme"));
                i.putExtra("tag", "Update");
                activity.startActivity(i);
                activity.finish();
                break;
            }
        }
    }
}
