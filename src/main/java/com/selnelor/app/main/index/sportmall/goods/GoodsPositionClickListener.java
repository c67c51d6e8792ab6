/*
 * Row click handler that reports the position captured at bind time to the adapter's
 * itemClickListener, which must be non-null when the row is clicked.
 */
package com.selnelor.app.main.index.sportmall.goods;

import android.view.View;

final class GoodsPositionClickListener implements View.OnClickListener {

    private GoodsAdapter adapter;
    private int position;

    GoodsPositionClickListener(GoodsAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        adapter.itemClickListener.onItemClick(position);
    }
}
