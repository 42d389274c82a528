/*
 * A form that adds a lecture to a course and group, or edits an existing lecture's name and theme,
 * as chosen by the "tag" extra. Update mode reads the lecture id, name and theme from the intent,
 * prefills both fields, enables OK and marks both fields as filled. Otherwise courseId and groupId
 * come from the intent. Two watchers each receive the OK button, and the save listener receives
 * the tag and both fields.
 */
package com.calvetix.attendLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import java.sql.SQLException;

public class NewLecture extends Activity
{

    /**
     * These flags start false for a new lecture. Update mode sets both true because both fields
     * arrive filled.
     */
    boolean nameFilled = false;
    boolean themeFilled = false;
    /**
     * Stays 0 for a new lecture; it is set only in Update mode.
     */
    int lectureId = 0;
    String lectureName;
    String lectureTheme;


    protected AttendDatabase dbHelper;

    /**
     * These stay 0 in Update mode, since only the new-lecture branch reads them.
     */
    protected int courseId;
    protected int groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_lecture);

        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Button ok	  = (Button)findViewById(R.id.btnNLok);
        Button cancel = (Button)findViewById(R.id.btnNLcansle);
        EditText lectureNameET = (EditText)findViewById(R.id.edtxtNLname);
        EditText lectureThemeET = (EditText)findViewById(R.id.edtxtNLTheme);

        Intent i = getIntent();
        String tg= i.getExtras().getString("tag");
        if(tg.equals("Update"))
        {
            lectureId = i.getExtras().getInt("lid");
            lectureTheme= i.getExtras().getString("ltheme");
            lectureName = i.getExtras().getString("lname");
            ok.setText(tg);
            setTitle(getText(R.string.Update));

            lectureNameET.setText(lectureName);
            lectureThemeET.setText(lectureTheme);
            // Enabled directly; the watchers are attached only after this branch, so the setText
            // calls above do not fire them.
            ok.setEnabled(true);
            nameFilled = true;
            themeFilled = true;
        }
        else
        {
            setTitle(getText(R.string.title_activity_new_lecture));

            courseId = i.getExtras().getInt("cid");
            groupId = i.getExtras().getInt("gid");

        }
        lectureNameET.addTextChangedListener(new LectureNameWatcher(this, ok));
        lectureThemeET.addTextChangedListener(new LectureThemeWatcher(this, ok));
        // The listener receives the edit fields themselves, not their text, so it sees whatever
        // they hold when clicked.
        ok.setOnClickListener(new LectureSaveListener(this, tg, lectureNameET, lectureThemeET));
        cancel.setOnClickListener(new LectureCancelListener(this));



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_new_lecture, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
