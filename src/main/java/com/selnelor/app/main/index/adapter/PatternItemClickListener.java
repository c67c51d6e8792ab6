/*
 * Sends a tap on a pattern row to PatternAdapter's listener, with the position captured when that
 * row was bound.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class PatternItemClickListener implements View.OnClickListener {

    private PatternAdapter adapter;

    private int position;

    PatternItemClickListener(PatternAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
