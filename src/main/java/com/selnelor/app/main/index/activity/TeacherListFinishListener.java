/*
 * Click handler that finishes the TeacherListActivity it was built with, which closes the coach
 * list.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class TeacherListFinishListener implements View.OnClickListener {
    private TeacherListActivity activity;

    TeacherListFinishListener(TeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
