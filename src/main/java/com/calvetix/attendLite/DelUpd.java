/*
 * Shows a delete button and an update button for one named item. The "tag" extra gives the kind of
 * item, and the "name" extra becomes the window title. The screen reads the group and course
 * counts from shared preferences and opens the database. It then hands the tag, the name and the
 * original intent to the two click listeners.
 */
package com.calvetix.attendLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;

import java.sql.SQLException;

public class DelUpd extends Activity
{
    protected AttendDatabase dbHelper;
    SharedPreferences prefs;
    /**
     * Read from the "NG" and "NC" keys, and 0 when a key is unset.
     */
    int groupCount, courseCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.del_upd);
        Button del=(Button)findViewById(R.id.btnDel);
        Button upd = (Button)findViewById(R.id.btnUpd);

        prefs= getSharedPreferences("YadumiPrefAttend", MODE_PRIVATE);
        groupCount = prefs.getInt("NG", 0);
        courseCount = prefs.getInt("NC", 0);
        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Intent i=getIntent();
        String tg= i.getExtras().getString("tag");
        String name=i.getExtras().getString("name");

        setTitle(name);

        // The whole intent is passed on, so any other extras set by the caller stay available to
        // the listener.
        del.setOnClickListener(new DeleteClickListener(this, tg, i));
        upd.setOnClickListener(new UpdateClickListener(this, tg, name, i));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_del_upd, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
