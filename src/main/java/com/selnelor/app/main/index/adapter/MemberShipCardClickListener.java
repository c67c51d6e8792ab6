/*
 * Hands a tap on a membership card chip to the adapter's listener, passing the row position that
 * was current at bind time.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class MemberShipCardClickListener implements View.OnClickListener {

    private MemberShipCardAdapter adapter;

    private int position;

    MemberShipCardClickListener(MemberShipCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
