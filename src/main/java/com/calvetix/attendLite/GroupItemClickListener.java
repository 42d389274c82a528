/*
 * Tap handler for the group list. It reads the tapped row's _gname and _id from the cursor backing
 * the list, then opens the Student action with them as the gname and gid extras.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final Groups activity;
    final ListView listView;

    GroupItemClickListener(Groups activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The cursor must contain _gname and _id columns, or getColumnIndexOrThrow throws
        // IllegalArgumentException.
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        String name = cursor.getString(cursor
                .getColumnIndexOrThrow("_gname"));
        int myid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_id"));
        Intent i = new Intent("com.calvetix.AttendLite.Action.Student");
        i.putExtra("gid", myid);
        i.putExtra("gname", name);
        activity.startActivity(i);
    }
}
