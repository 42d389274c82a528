/*
 * Long-press handler for the group list that opens DelUpd for the pressed group, passing id, name
 * and tag G. DeleteClickListener and UpdateClickListener read the tag back to choose their group
 * branch.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class GroupItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Groups activity;
    final ListView listView;

    GroupItemLongClickListener(Groups activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        String name = cursor.getString(cursor
                .getColumnIndexOrThrow("_gname"));
        int myid = cursor.getInt(cursor
                .getColumnIndexOrThrow("_id"));
        Intent i = new Intent("com.calvetix.AttendLite.Action.DelUpd");
        i.putExtra("id", myid);
        i.putExtra("name", name);
        i.putExtra("tag", "G");
        activity.startActivity(i);
        // Returning true consumes the long press, so the item's normal click handler does not also
        // fire.
        return true;
    }
}
