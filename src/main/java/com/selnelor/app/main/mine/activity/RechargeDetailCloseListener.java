/*
 * Click handler that closes the recharge screen by calling finish on the RechargeDetailActivity it
 * was given.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class RechargeDetailCloseListener implements View.OnClickListener {
    private RechargeDetailActivity activity;

    RechargeDetailCloseListener(RechargeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
