/*
 * Click handler that finishes the BuyTicketsActivity it was built with, which closes the ticket
 * screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class BuyTicketsFinishListener implements View.OnClickListener {
    private BuyTicketsActivity activity;

    BuyTicketsFinishListener(BuyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
