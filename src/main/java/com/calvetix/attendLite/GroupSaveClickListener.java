/*
 * Save handler for the group form, switching on tag. With tag "Update" it renames the group whose
 * id is groupId in groupTable and closes only when a row changed. Any other tag inserts a new
 * group while groupCount is below 2 and stores the new count under NG. At the limit it shows the
 * DowinloadFull text as a short toast and the form stays open.
 */
package com.calvetix.attendLite;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class GroupSaveClickListener implements View.OnClickListener {
    final GroupName activity;
    final String tag;
    final EditText nameInput;

    GroupSaveClickListener(GroupName activity, String tag, EditText nameInput) {
        this.activity = activity;
        this.tag = tag;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(View v) {
        if (tag.equals("Update")) {
            String name = nameInput.getText().toString();
            ContentValues values = new ContentValues();
            values.put("_gname", name);
            int n = activity.dbHelper.db.update("groupTable", values, "_id = ?",
                    new String[]{String.valueOf(activity.groupId)});
            if (n > 0) {
                activity.finish();
            }
        } else if (activity.groupCount < 2) {
            // This runs only with 0 or 1 groups counted; at 2 or more the toast branch runs
            // instead.
            String name = nameInput.getText().toString();
            ContentValues values = new ContentValues();
            values.put("_gname", name);
            activity.dbHelper.db.insert("groupTable", null, values);
            activity.groupCount++;
            SharedPreferences.Editor ed = activity.prefs.edit();
            ed.putInt("NG", activity.groupCount);
            ed.apply();
            activity.finish();
        } else {
            CharSequence text = activity.getText(R.string.DowinloadFull);
            Toast toast = Toast.makeText(activity.getBaseContext(),
                    text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
