/*
 * Save handler for the course form, with two modes chosen by tag. With tag "Update" it renames the
 * course whose id is courseId in courseTable and closes only when a row changed. Otherwise it
 * inserts a new course linked to selectedGroupId, but only while courseCount is below 2, and
 * persists the new count under the NC preference key. At the limit it shows the DowinloadFull text
 * as a short toast and the form stays open.
 */
package com.calvetix.attendLite;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class CourseSaveClickListener implements View.OnClickListener {
    final NewCourse activity;
    final String tag;
    final EditText nameInput;

    CourseSaveClickListener(NewCourse activity, String tag, EditText nameInput) {
        this.activity = activity;
        this.tag = tag;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(View v) {
        // Any tag other than "Update" is treated as a new-course request.
        if (tag.equals("Update")) {
            String name = nameInput.getText().toString();
            ContentValues values = new ContentValues();
            values.put("_cname", name);
            int n = activity.dbHelper.db.update("courseTable", values, "_id = ?",
                    new String[]{String.valueOf(activity.courseId)});
            if (n > 0) {
                activity.finish();
            }
        } else if (activity.courseCount < 2) {
            String name = nameInput.getText().toString();
            ContentValues values = new ContentValues();
            values.put("_cname", name);
            values.put("_cgid", activity.selectedGroupId);
            activity.dbHelper.db.insert("courseTable", null, values);
            activity.courseCount++;
            SharedPreferences.Editor ed = activity.prefs.edit();
            ed.putInt("NC", activity.courseCount);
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
