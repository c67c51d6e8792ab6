package com.selnelor.app.main.index.activity;

import android.view.View;

/**
 * Closes the parking payment screen when the back view is clicked.
 */
final class ParkingPaymentBackListener implements View.OnClickListener {
    private ParkingPaymentActivity activity;

    ParkingPaymentBackListener(ParkingPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
