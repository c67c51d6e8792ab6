/*
 * Handler for the coach list's search button. It starts the search screen through ApiUtils with
 * the fixed argument 3.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

final class TeacherListTopRightListener implements View.OnClickListener {
    private TeacherListActivity activity;

    TeacherListTopRightListener(TeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApiUtils.startSearchActivity(activity, 3);
    }
}
