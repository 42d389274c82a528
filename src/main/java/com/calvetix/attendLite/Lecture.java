/*
 * Lists the lectures of one course, each showing its name and theme, with buttons to add a lecture
 * or to open statistics. The course id, group id and course name come from the intent. The course
 * id is kept in a field so that onResume can reload the list. The group id and course name go only
 * to the two button listeners. The course name also forms the title: for a course "Math" it reads
 * "Math (" plus the lecture title string plus ")".
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.sql.SQLException;

public class Lecture extends AppCompatActivity
{
    protected AttendDatabase dbHelper;
    protected SimpleCursorAdapter lectureAdapter;
    /**
     * Stored because onResume must query again without going back to the intent.
     */
    protected int courseId;
    /**
     * Builds a new adapter on each call and closes the previous adapter's cursor first, since both
     * onCreate and onResume call this.
     */
    private void loadLectures(int courseId) throws SQLException
    {
        Cursor cursor = dbHelper.getLectures(courseId);
        cursor.moveToFirst();
        String[] fromColumns = {"_lname", "_ltheme"};
        int[] toText = {R.id.tv1, R.id.tv2};
        if (lectureAdapter != null) lectureAdapter.getCursor().close();
        // Columns _lname and _ltheme map in order to tv1 and tv2 of the two-line item layout.
        lectureAdapter = new SimpleCursorAdapter(this, R.layout.tow_item, cursor, fromColumns, toText,0);

        ListView lst = (ListView) findViewById(R.id.lvLectures);
        lst.setAdapter(lectureAdapter);
        lst.setOnItemLongClickListener(new LectureItemLongClickListener(this, lst));
        lst.setOnItemClickListener(new LectureItemClickListener(this, lst));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lecture);

        Intent i = getIntent();
        courseId = i.getExtras().getInt("cid");
        int groupId = i.getExtras().getInt("gid");
        String cName = i.getExtras().getString("cname");

        setTitle(cName + " (" + getText(R.string.title_activity_lecture) + ")");
        dbHelper=new AttendDatabase(this);
        try {
            dbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            loadLectures(courseId);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Button addnewLecture = (Button)findViewById(R.id.btnAddLecture);
        // The group id comes from the intent but is used only by these listeners.
        addnewLecture.setOnClickListener(new NewLectureClickListener(this, groupId));
        Button statistic = (Button)findViewById(R.id.btnStatistics);
        statistic.setOnClickListener(new StatisticsClickListener(this, groupId, cName));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lecture, menu);
        return true;
    }

    @Override
    protected void onResume()
    {
        // Reload the cursor
        super.onResume();
        try {
            loadLectures(courseId);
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
