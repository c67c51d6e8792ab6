/*
 * Reports a tap on a teacher row by calling select on the adapter's PositionCallback with the
 * position bound to that row.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class TeacherListClickListener implements View.OnClickListener {

    private int position;

    private TeacherListAdapter adapter;

    TeacherListClickListener(TeacherListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.select(position);
    }
}
