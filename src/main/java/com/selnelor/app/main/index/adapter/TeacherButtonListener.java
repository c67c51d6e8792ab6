/*
 * Listener that TeacherListAdapter attaches to each teacher row's button on every bind.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class TeacherButtonListener implements View.OnClickListener {
    TeacherButtonListener(TeacherListAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
