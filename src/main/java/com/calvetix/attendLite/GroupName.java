/*
 * A form that creates a group or renames one, depending on the "tag" extra. With the tag "Update",
 * the group id and current name come from the intent; the name is prefilled, and the save button
 * is relabelled and enabled. Any other tag shows the new-group title with an empty field. A text
 * watcher receives the save button, and the save listener receives the tag and the name field.
 */
package com.calvetix.attendLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import java.sql.SQLException;

public class GroupName extends Activity
{
    SharedPreferences prefs;
    protected AttendDatabase dbHelper;
    /**
     * These stay 0 and empty unless the tag is "Update".
     */
    int groupId=0;
    int groupCount;
    String groupName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_name);
        prefs= getSharedPreferences("YadumiPrefAttend", MODE_PRIVATE);
        // The group count stored under "NG", or 0 when missing.
        groupCount = prefs.getInt("NG", 0);
        dbHelper=new AttendDatabase(this);
        try
        {
            dbHelper.open();
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        Button save  = (Button)findViewById(R.id.btnSaveGName);
        Button cancel  = (Button)findViewById(R.id.btnCancelGN);
        EditText groupNameET = (EditText)findViewById(R.id.edtxtGName);
        Intent i = getIntent();
        String tg= i.getExtras().getString("tag");
        // equals is called on the extra, so every caller has to supply a "tag" string.
        if(tg.equals("Update"))
        {
            groupId = i.getExtras().getInt("gid");
            groupName = i.getExtras().getString("gname");

            save.setText(tg);
            setTitle(getText(R.string.Update));
            groupNameET.setText(groupName);
            // Enabled directly because the field already holds a name. The watcher is added only
            // further down, so the setText above does not fire it.
            save.setEnabled(true);
        }
        else
            setTitle(getText(R.string.title_activity_group_name));
        groupNameET.addTextChangedListener(new GroupNameWatcher(this, save));
        save.setOnClickListener(new GroupSaveClickListener(this, tg, groupNameET));
        cancel.setOnClickListener(new FinishClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_group_name, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
