/*
 * Steps through the students of one group for a lecture, showing one student's number and name at
 * a time, and wires three buttons that record attendance. onCreate reads the course, group and
 * lecture ids from the intent extras, opens the database, loads the group's students and moves the
 * cursor to the first row before showing it. The same cursor and ids go to all three button
 * listeners. The activity owns the cursor and closes it, then the database, in onDestroy.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import java.sql.SQLException;

public class AttendCheck extends AppCompatActivity
{
    protected AttendDatabase dbHelper;
    private Cursor cursor;
    /**
     * The cursor must already be on a row. getColumnIndexOrThrow throws if the "_sname" or "_snum"
     * column is absent.
     */
    final void showStudent(Cursor cursor)
    {
        TextView tvNumber = (TextView)findViewById(R.id.tvStuNum);
        TextView tvName = (TextView)findViewById(R.id.tvStuName);

        String sName =cursor.getString(cursor.getColumnIndexOrThrow("_sname"));
        int sNumber = cursor.getInt(cursor.getColumnIndexOrThrow("_snum"));
        tvNumber.setText(Integer.toString(sNumber));
        tvName.setText(sName);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_check);

        Intent i=getIntent();
        int courseId= i.getExtras().getInt("lcid");
        int groupId = i.getExtras().getInt("lgid");
        int lectureId = i.getExtras().getInt("lid");

        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        cursor = dbHelper.getStudents(groupId);

        // An empty group leaves no one to mark, so the screen closes at once. The return skips the
        // button wiring below.
        if(cursor.getCount()<=0)
        {
            finish();
            return;
        }
        cursor.moveToFirst();

        showStudent(cursor);
        Button present = (Button)findViewById(R.id.ibGreen);
        Button absent = (Button)findViewById(R.id.ibRed);
        Button status = (Button)findViewById(R.id.ibYello);

        // Each listener gets the same cursor instance, so any position change one makes is seen by
        // the others and by showStudent.
        present.setOnClickListener(new AttendPresentListener(this, cursor, lectureId, groupId, courseId));
        absent.setOnClickListener(new AttendAbsentListener(this, cursor, lectureId, groupId, courseId));
        status.setOnClickListener(new AttendStatusSListener(this, cursor, lectureId, groupId, courseId));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attend_check, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the database it reads from.
        cursor.close();
        dbHelper.db.close();
        super.onDestroy();
    }
}
