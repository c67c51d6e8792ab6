/*
 * A click listener that does nothing. The activity passed to its constructor is neither stored nor
 * used.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

import com.selnelor.app.main.mine.activity.MyParkingPaymentActivity;

final class ParkingPaymentNoopListener implements View.OnClickListener {
    ParkingPaymentNoopListener(MyParkingPaymentActivity parkingPaymentActivity) {}

    @Override
    public final void onClick(View v) {}
}
