/*
 * Click handler that simply closes the GroupName activity, leaving any entered group name unsaved.
 */
package com.calvetix.attendLite;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final GroupName activity;

    FinishClickListener(GroupName activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
