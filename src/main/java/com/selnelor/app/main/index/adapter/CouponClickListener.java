/*
 * Reports a tap to CouponAdapter's listener with the position fixed when this listener was built.
 * It does not change any selection state.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class CouponClickListener implements View.OnClickListener {

    private int position;

    private CouponAdapter adapter;

    CouponClickListener(CouponAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
