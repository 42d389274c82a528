/*
 * A form that adds a student to a group, or edits an existing student's name and number, as chosen
 * by the "tag" extra. Update mode reads the student id, number and name from the intent, prefills
 * both fields, enables save and marks both fields as valid. New mode reads only the group id. Two
 * watchers each receive the save button, and the save listener receives the tag and both fields.
 */
package com.calvetix.attendLite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;

import java.sql.SQLException;

public class NewStudent extends Activity
{
    protected AttendDatabase dbHelper;
    /**
     * These start false for a new student and are set true in Update mode, where both values
     * already exist.
     */
    boolean nameFilled = false;
    boolean numberValid = false;
    /**
     * groupId stays 0 in Update mode, and studentId stays 0 for a new student.
     */
    int groupId = 0;
    int studentId=0;
    int studentNumber=0;
    String studentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_student);


        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Button save = (Button)findViewById(R.id.btnSaveSName);
        Button cancel = (Button)findViewById(R.id.btnCancelSN);
        EditText studentNameET = (EditText)findViewById(R.id.edtxtSName);
        EditText studentNumberET = (EditText)findViewById(R.id.edtxtSNum);
        Intent i = getIntent();
        String tg= i.getExtras().getString("tag");
        if(tg.equals("Update"))
        {

            studentId = i.getExtras().getInt("sid");
            studentNumber = i.getExtras().getInt("snum");
            studentName = i.getExtras().getString("sname");
            save.setText(tg);
            setTitle(getText(R.string.Update));
            studentNameET.setText(studentName);
            // The number is shown as decimal text; for example, 1042 becomes "1042".
            studentNumberET.setText(Integer.toString(studentNumber));
            save.setEnabled(true);
            nameFilled = true;
            numberValid = true;
        }
        else
        {
            setTitle(getText(R.string.title_activity_new_student));
            groupId = i.getExtras().getInt("gid");
        }
        // The watchers are attached after the prefill, so the setText calls above do not fire
        // them.
        studentNameET.addTextChangedListener(new StudentNameWatcher(this, save));
        studentNumberET.addTextChangedListener(new StudentNumberWatcher(this,save));
        save.setOnClickListener(new StudentSaveListener(this, tg, studentNameET, studentNumberET));
        cancel.setOnClickListener(new StudentCancelListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_new_student, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbHelper.db.close();
        super.onDestroy();
    }
}
