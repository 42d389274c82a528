/*
 * Lists the attendance of one lecture, joining each attendance row to its student so that every
 * row shows the student number, name and status. onCreate takes the lecture id from the intent and
 * stores it in a field, so onResume can run the same query again whenever the screen comes back to
 * the front. Each load builds a fresh adapter after closing the cursor of the previous one.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.sql.SQLException;

public class AttendList extends AppCompatActivity
{

    protected AttendDatabase dbHelper;
    protected SimpleCursorAdapter attendAdapter;
    /**
     * Keeps the rows whose _alid matches lectureId and joins them to studentTable on _asid = _id.
     * The id is passed as a bound argument, not pasted into the SQL.
     */
    private void loadAttendance(int lectureId) throws SQLException
    {
        Cursor cursor = dbHelper.db.rawQuery("SELECT * FROM attendTable a INNER JOIN studentTable s ON a._asid=s._id " +
                "where a._alid =?", new String[] { String.valueOf(lectureId) });
        if (cursor != null)
            cursor.moveToFirst();
        String[] fromColumns = {"_snum", "_sname", "_astatus"};
        int[] toText = {R.id.tv3_1, R.id.tv3_2,R.id.tv3_3};
        // On the first load the adapter is null. onCreate and onResume both call this on launch,
        // so the first cursor is closed almost at once by the second call.
        if (attendAdapter != null) attendAdapter.getCursor().close();
        attendAdapter = new SimpleCursorAdapter(this, R.layout.items_three, cursor, fromColumns, toText,0);

        ListView lst = (ListView) findViewById(R.id.lvAttend);
        lst.setAdapter(attendAdapter);
    }
    /**
     * Kept so that onResume can reload the same lecture without the intent.
     */
    int lectureId;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attend_list);

        Intent i=getIntent();
        lectureId= i.getExtras().getInt("lid");

        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            loadAttendance(lectureId);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_attend_list, menu);
        return true;
    }
    @Override
    protected void onResume() {
        // Reload the cursor
        super.onResume();
        try {
            loadAttendance(lectureId);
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
