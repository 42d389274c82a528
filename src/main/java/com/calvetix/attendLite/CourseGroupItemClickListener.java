/*
 * Item-click handler for the group list on the course form: it marks a group as chosen, stores the
 * tapped row's id in NewCourse, and enables the button only if a name is already filled.
 */
package com.calvetix.attendLite;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

final class CourseGroupItemClickListener implements AdapterView.OnItemClickListener {
    final NewCourse activity;
    final Button button;
    final ListView listView;

    CourseGroupItemClickListener(NewCourse activity, Button button, ListView listView) {
        this.activity = activity;
        this.button = button;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Set before enabling, because CourseNameWatcher checks this flag too and would otherwise
        // disable the button on the next edit.
        activity.groupChosen = true;
        button.setEnabled(activity.nameFilled);
        // The list's adapter returns a Cursor on the tapped row; its _id becomes the _cgid of a
        // newly inserted course.
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        activity.selectedGroupId = cursor.getInt(cursor
                .getColumnIndexOrThrow("_id"));
    }
}
