/*
 * Reports a tap on the single-item price row to the adapter's listener, with the position captured
 * at bind time.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class PriceItemClickListener implements View.OnClickListener {
    private PriceAdapter adapter;
    private int position;

    PriceItemClickListener(PriceAdapter priceAdapter, int position) {
        this.adapter = priceAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(this.position);
    }
}
