/*
 * A form that creates a course for a chosen group or renames an existing course. onCreate lists
 * all groups so the user can pick one; the item click listener receives the OK button and the
 * list. A text watcher on the name field also gets the OK button. The flags nameFilled and
 * groupChosen record the two conditions for a new course. In "Update" mode both flags are set true
 * at the start, the group picker is hidden, and only the name is edited.
 */
package com.calvetix.attendLite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.sql.SQLException;

public class NewCourse extends Activity
{
    SharedPreferences prefs;
    protected AttendDatabase dbHelper;
    protected SimpleCursorAdapter courseAdapter;
    /**
     * Both flags start false for a new course. Update mode sets both true, since the name and
     * group already exist.
     */
    boolean nameFilled = false;
    boolean groupChosen = false;
    int courseId = 0;
    String courseName = "";
    /**
     * Meant for the group picked from the list; no line in this class assigns it.
     */
    protected int selectedGroupId;
    int courseCount;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_course);
        prefs= getSharedPreferences("YadumiPrefAttend", MODE_PRIVATE);
        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try
        {
            // Only android.database.SQLException is caught here, while the open call above catches
            // java.sql.SQLException.
            Cursor cursor = dbHelper.getGroups();
            cursor.moveToFirst();
            String[] fromColumns = {"_gname"};
            int[] toText = {R.id.tvItemGroup};
            courseAdapter = new SimpleCursorAdapter(this, R.layout.itemgroup, cursor, fromColumns, toText,0);
            // This is the same view as ok below, so the group listener and the name watcher act on
            // one button.
            Button nc = (Button) findViewById(R.id.btnCNok);
            ListView lst = (ListView) findViewById(R.id.lvGselect);

            lst.setAdapter(courseAdapter);
            lst.setOnItemClickListener(new CourseGroupItemClickListener(this, nc, lst));


        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }


        // The course count stored under "NC", or 0 when missing.
        courseCount = prefs.getInt("NC", 0);

        Button ok	  = (Button)findViewById(R.id.btnCNok);
        Button cancel = (Button)findViewById(R.id.btnCNcancle);
        EditText courseNameET = (EditText)findViewById(R.id.edtxtCourseName);

        courseNameET.addTextChangedListener(new CourseNameWatcher(this, ok));

        // Contains the group picker. It is hidden in Update mode, where only the name changes.
        LinearLayout cId = (LinearLayout)findViewById(R.id.llCGID);

        Intent i = getIntent();
        String tg= i.getExtras().getString("tag");
        if(tg.equals("Update"))
        {
            courseId = i.getExtras().getInt("cid");
            courseName = i.getExtras().getString("cname");
            ok.setText(tg);
            setTitle(getText(R.string.Update));
            courseNameET.setText(courseName);
            cId.setVisibility(View.GONE);
            ok.setEnabled(true);
            // The watcher is attached before the setText above, so the prefill may also fire it;
            // these flags are set afterwards either way.
            nameFilled = true;
            groupChosen = true;
        }
        else
            setTitle(getText(R.string.title_activity_new_course));
        ok.setOnClickListener(new CourseSaveClickListener(this, tg, courseNameET));
        cancel.setOnClickListener(new CourseCancelClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_new_course, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
