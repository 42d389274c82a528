/*
 * Lists every group by name and is the starting point for adding a group, opening one or
 * long-pressing one. loadGroups queries the groups, binds column "_gname" to each row and attaches
 * click and long-click listeners that receive the list view. It runs in onCreate and again in
 * onResume, so changes made on other screens show up on return. The database helper opened in
 * onCreate stays open until onDestroy.
 */
package com.calvetix.attendLite;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.sql.SQLException;

public class Groups extends AppCompatActivity
{
    protected SimpleCursorAdapter groupAdapter;
    protected AttendDatabase dbHelper;
    /**
     * Each call replaces the adapter and both item listeners on the same ListView.
     */
    private void loadGroups() throws SQLException
    {
        Cursor cursor = dbHelper.getGroups();
        // On an empty result moveToFirst just returns false, and the list shows no rows.
        cursor.moveToFirst();
        String[] fromColumns = {"_gname"};
        int[] toText = {R.id.tvItemGroup};
        // The old cursor is closed before the adapter is swapped, so repeated reloads do not leave
        // cursors open. At launch onCreate and onResume both load, so the first cursor is closed
        // right away.
        if (groupAdapter != null) groupAdapter.getCursor().close();
        groupAdapter = new SimpleCursorAdapter(this, R.layout.itemgroup, cursor, fromColumns, toText,0);


        ListView lst = (ListView) findViewById(R.id.lvGroup);
        lst.setAdapter(groupAdapter);
        lst.setOnItemLongClickListener(new GroupItemLongClickListener(this, lst));
        lst.setOnItemClickListener(new GroupItemClickListener(this, lst));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groups);


        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            loadGroups();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Button addNewGroup = (Button)findViewById(R.id.btnAddNewGroup);
        // The listener gets only the activity; the list picks up any new group through the reload
        // in onResume.
        addNewGroup.setOnClickListener(new NewGroupClickListener(this));

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_groups, menu);
        return true;
    }
    @Override
    protected void onResume() {
        // Reload the cursor
        super.onResume();
        try {
            loadGroups();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
