/*
 * Click handler that closes the reservation screen by calling finish on the MyReservationActivity
 * it holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyReservationCloseListener implements View.OnClickListener {
    private MyReservationActivity activity;

    MyReservationCloseListener(MyReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
