/*
 * Tap handler for the lecture list. It reads the name, id, course id, group id and the _lcheck
 * flag from the tapped row, then routes on the flag: 0 opens AttendCheck and any other value opens
 * AttendList. Both targets receive the same four extras, lid, lname, lcid and lgid, so the two
 * paths differ only in the action string.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class LectureItemClickListener implements AdapterView.OnItemClickListener {
    final Lecture activity;
    final ListView listView;

    LectureItemClickListener(Lecture activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        String name = cursor.getString(cursor
                .getColumnIndexOrThrow("_lname"));
        int lid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_id"));
        int lcid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_lcid"));
        int lgid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_lgid"));
        int flag = cursor.getInt(cursor
                .getColumnIndexOrThrow("_lcheck"));
        // Only exactly 0 selects AttendCheck; a flag of 1, or any other nonzero value, selects
        // AttendList.
        if (flag == 0) {
            Intent i = new Intent("com.calvetix.AttendLite.Action.AttendCheck");
            i.putExtra("lid", lid);
            i.putExtra("lname", name);
            i.putExtra("lcid", lcid);
            i.putExtra("lgid", lgid);
            activity.startActivity(i);
        } else {
            Intent i = new Intent("com.calvetix.AttendLite.Action.AttendList");
            i.putExtra("lid", lid);
            i.putExtra("lname", name);
            i.putExtra("lcid", lcid);
            i.putExtra("lgid", lgid);
            activity.startActivity(i);
        }
    }
}
