/*
 * Passes a tap on a match row to the adapter's OnItemClickCallback, with the position fixed when
 * the row was bound.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class MatchItemClickListener implements View.OnClickListener {
    private MatchListAdapter adapter;
    private int position;

    MatchItemClickListener(MatchListAdapter matchListAdapter, int position) {
        this.adapter = matchListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(this.position);
    }
}
