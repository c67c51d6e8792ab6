/*
 * Passes a tap on a ticket row to TicketAdapter's listener, with the position fixed when the row
 * was bound.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class TicketItemClickListener implements View.OnClickListener {

    private TicketAdapter adapter;

    private int position;

    TicketItemClickListener(TicketAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
