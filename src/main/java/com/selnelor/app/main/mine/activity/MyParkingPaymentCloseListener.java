/*
 * Click handler that closes the parking payment screen by calling finish on the
 * MyParkingPaymentActivity it was given.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyParkingPaymentCloseListener implements View.OnClickListener {
    private MyParkingPaymentActivity activity;

    MyParkingPaymentCloseListener(MyParkingPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
