/*
 * Click handler that closes the NewCourse activity, discarding any typed name or chosen group
 * without saving.
 */
package com.calvetix.attendLite;

import android.view.View;

final class CourseCancelClickListener implements View.OnClickListener {
    final NewCourse activity;

    CourseCancelClickListener(NewCourse activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
