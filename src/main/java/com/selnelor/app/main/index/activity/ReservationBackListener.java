/*
 * Closes ReservationActivity, from the reservation package, when its back control is clicked,
 * returning to the previous screen in the task.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

import com.selnelor.app.main.reservation.activity.ReservationActivity;

final class ReservationBackListener implements View.OnClickListener {
    private ReservationActivity activity;

    ReservationBackListener(ReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
