/*
 * Forwards a tap on a news row to the adapter's listener, reading that field at tap time and
 * passing the position fixed at bind.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class NewsClickListener implements View.OnClickListener {

    private NewsAdapter adapter;
    private int         position;

    NewsClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
