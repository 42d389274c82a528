/*
 * Handles the student screen's Excel button by showing a long toast with the ExcelFeatures string.
 * The shown handler reads and writes no data.
 */
package com.calvetix.attendLite;

import android.view.View;
import android.widget.Toast;

final class ExcelFeaturesListener implements View.OnClickListener {
    final Student student;

    ExcelFeaturesListener(Student student) {
	this.student = student;
    }

    @Override
    public final void onClick(View v) {

	// Show the Excel features message
	String text = student.getString(R.string.ExcelFeatures);
	int duration = Toast.LENGTH_LONG;

	Toast toast = Toast.makeText(student.getBaseContext(), text, duration);
	toast.show();
    }
}
