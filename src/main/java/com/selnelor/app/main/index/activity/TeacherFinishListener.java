/*
 * Click handler that finishes the TeacherActivity it was built with, which closes the coach
 * booking screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class TeacherFinishListener implements View.OnClickListener {
    private TeacherActivity activity;

    TeacherFinishListener(TeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
