package com.selnelor.app.main.index.activity;

import android.view.View;

/**
 * Click listener that does nothing; the activity argument is not kept.
 */
final class ParkingPaymentNoopListener implements View.OnClickListener {
    ParkingPaymentNoopListener(ParkingPaymentActivity parkingPaymentActivity) {}

    @Override
    public final void onClick(View v) {}
}
