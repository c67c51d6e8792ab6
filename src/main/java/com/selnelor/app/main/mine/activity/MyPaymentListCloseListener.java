/*
 * Click handler that closes the payment list screen by calling finish on the MyPaymentListActivity
 * it holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyPaymentListCloseListener implements View.OnClickListener {
    private MyPaymentListActivity activity;

    MyPaymentListCloseListener(MyPaymentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
