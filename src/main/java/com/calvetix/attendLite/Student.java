/*
 * Lists the students of one group and lets the user add one or long-press one to edit or delete
 * it. The group id and name come from the launching intent. loadStudents queries that group and
 * binds each student's name and number to a row. It runs in onCreate and again in every onResume,
 * so returning from the add or edit screens shows fresh rows. The database opened in onCreate is
 * closed in onDestroy.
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

public class Student extends AppCompatActivity {
	protected SimpleCursorAdapter adapter;
	int groupId;
	protected AttendDatabase db;

	private void loadStudents(int groupID) throws SQLException {
		/*
		 * load student table data to adapter
		 */

		Cursor students = db.getStudents(groupID);
		students.moveToFirst();

		// from and to pair up by index: the name goes into tvText and the number into tvNumber.
		String[] from = new String[] { AttendDatabase.STUDENT_NAME,
				AttendDatabase.STUDENT_NUM };
		int[] to = { R.id.tvText, R.id.tvNumber };

		// The previous adapter's cursor is closed before it is replaced, so each reload holds only
		// one open cursor. On the first call adapter is null and nothing is closed.
		if (adapter != null) adapter.getCursor().close();
		adapter = new SimpleCursorAdapter(this, R.layout.tow_item_h, students,
				from, to, 0);

		/*
		 * assign Student table data to ListView named lvStudent to
		 * LongClick
		 */

		final ListView lv = (ListView) findViewById(R.id.lvStudent);
		lv.setAdapter(adapter);

		// The long-click listener gets the list so it can read the cursor row at the pressed
		// position.
		lv.setOnItemLongClickListener(new StudentLongClickListener(this, lv));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student);

		Intent callingActivityIntent = getIntent();
		// Kept in a field because onResume and AddStudentListener both read it later.
		this.groupId = callingActivityIntent.getExtras().getInt("gid");
		String groupName = callingActivityIntent.getExtras().getString("gname");
		this.setTitle(groupName + " (" + getText(R.string.title_activity_student) + ")");

		this.db = new AttendDatabase(this);

		try {
			db.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		try {
			loadStudents(this.groupId);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		Button btnAdd = (Button) findViewById(R.id.btnAddNewStudent);
		btnAdd.setOnClickListener(new AddStudentListener(this));

		btnAdd = (Button) findViewById(R.id.btnAddNewStudentExcel);
		btnAdd.setOnClickListener(new ExcelFeaturesListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_student, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// On first start this runs right after onCreate's load, replacing that adapter and
			// closing its cursor.
			loadStudents(this.groupId);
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
