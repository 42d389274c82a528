/*
 * Long-press handler for the lecture list that opens DelUpd with tag L plus the lecture's id, name
 * and theme. UpdateClickListener's L branch forwards ltheme to the NewLecture form, and
 * DeleteClickListener's L branch uses id to remove the lecture and its attendance rows.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class LectureItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Lecture activity;
    final ListView listView;

    LectureItemLongClickListener(Lecture activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        String name = cursor.getString(cursor
                .getColumnIndexOrThrow("_lname"));
        String ltheme = cursor.getString(cursor
                .getColumnIndexOrThrow("_ltheme"));
        int myid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_id"));
        Intent i = new Intent("com.calvetix.AttendLite.Action.DelUpd");
        i.putExtra("id", myid);
        i.putExtra("name", name);
        i.putExtra("ltheme", ltheme);
        i.putExtra("tag", "L");
        activity.startActivity(i);
        // Returning true marks the long press as handled.
        return true;
    }
}
