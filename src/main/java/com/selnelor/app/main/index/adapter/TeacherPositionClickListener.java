/*
 * Used when TeacherAdapter has only one item: a tap reports the bound position to the adapter's
 * listener without touching any selection state.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class TeacherPositionClickListener implements View.OnClickListener {

    private TeacherAdapter adapter;
    private int position;

    TeacherPositionClickListener(TeacherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
