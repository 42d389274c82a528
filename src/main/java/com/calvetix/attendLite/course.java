/*
 * Main course list. onCreate opens the database, loads every course into the list and wires the
 * add button. onResume reloads the list so courses added or edited on other screens appear. A tap
 * opens a course's lectures, and a long press opens its delete-or-update screen. The database is
 * closed in onDestroy.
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

public class course extends AppCompatActivity {
	protected SimpleCursorAdapter adapter;
	protected AttendDatabase db;

	private void loadCourses() throws SQLException {
		/*
		 * load course table data to adapter
		 */

		Cursor courses = this.db.db.query(AttendDatabase.COURSE_TABLE_NAME,
				null, null, null, null, null, null);
		if (courses != null)
			courses.moveToFirst();

		String[] from = new String[] { AttendDatabase.COURSE_NAME };
		int[] to = new int[] { R.id.tvItemGroup };

		// The old adapter's cursor is closed before it is replaced; on the first load adapter is
		// null and nothing is closed.
		if (adapter != null) adapter.getCursor().close();
		adapter = new SimpleCursorAdapter(this, R.layout.itemgroup, courses,
				from, to, 0);
		/*
		 * assign course table data to ListView named lvCourse to Click or
		 * LongClick
		 */
		final ListView lv = (ListView) findViewById(R.id.lvCourse);
		lv.setAdapter(adapter);

		// Both listeners receive the list so they can read the cursor row at the touched position.
		lv.setOnItemLongClickListener(new CourseLongClickListener(this, lv));

		lv.setOnItemClickListener(new CourseClickListener(this, lv));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course);

		this.db = new AttendDatabase(this);
		try {
			db.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			loadCourses();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		Button btnAdd = (Button) findViewById(R.id.btnAddNewCourse);
		btnAdd.setOnClickListener(new AddCourseListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_course, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs again after onCreate's first load and after every return from another screen,
			// rebuilding the adapter from a fresh query.
			loadCourses();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		db.db.close();
		super.onDestroy();
	}
}
