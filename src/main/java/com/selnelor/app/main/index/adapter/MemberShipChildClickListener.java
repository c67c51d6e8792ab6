/*
 * Forwards a tap on a membership child chip to MemberShipChildAdapter's listener, along with the
 * position captured at bind time.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class MemberShipChildClickListener implements View.OnClickListener {

    private MemberShipChildAdapter adapter;

    private int position;

    MemberShipChildClickListener(MemberShipChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
