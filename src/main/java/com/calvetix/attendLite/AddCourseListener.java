/*
 * Opens the new-course screen when the add button is tapped. The launch intent carries the tag
 * "New" so that screen knows it is creating a course rather than editing one.
 */
package com.calvetix.attendLite;

import android.content.Intent;
import android.view.View;

final class AddCourseListener implements View.OnClickListener {

	final course course;

	AddCourseListener(course course) {
		this.course = course;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent("com.calvetix.AttendLite.Action.NewCourse");
		intent.putExtra("tag", "New");
		course.startActivity(intent);
	}
}
