/*
 * Closes the reservation screen when the toolbar's back button is tapped, by calling finish on the
 * activity it was given.
 */
package com.selnelor.app.main.reservation.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private ReservationActivity activity;

    FinishClickListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
