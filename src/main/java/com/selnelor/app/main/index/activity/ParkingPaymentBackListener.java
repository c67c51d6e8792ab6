/*
 * Closes MyParkingPaymentActivity when its back control is clicked. The activity lives in the mine
 * package, while this listener sits in the index package.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

import com.selnelor.app.main.mine.activity.MyParkingPaymentActivity;

final class ParkingPaymentBackListener implements View.OnClickListener {
    private MyParkingPaymentActivity activity;

    ParkingPaymentBackListener(MyParkingPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
