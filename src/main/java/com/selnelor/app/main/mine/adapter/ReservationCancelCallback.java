package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.widget.Toast;

import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Marks the reservation as cancelled after the server reports success, and rebinds the rows.
 */
final class ReservationCancelCallback implements ResponseCallback {
    private ReservationCancelListener clickListener;

    ReservationCancelCallback(ReservationCancelListener reservationCancelListener) {
        this.clickListener = reservationCancelListener;
    }

    @Override public boolean dispatchResult(String result) {
        // false leaves the raw result unhandled here.
        return false;
    }

    /**
     * Failures are only printed. The row keeps its current state.
     */
    @Override public void onFail(Exception e) {
        e.printStackTrace();
    }

    /**
     * Acts only on cancel responses with code 0. The reservation is marked, not the holder, which
     * may by now show another row.
     */
    @Override public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {
        if (requestCode == ApiEndpoint.cancle.getCode()) {
            BaseEntity entity = (BaseEntity) parcelable;
            if (entity.getCode() == 0) {
                Toast.makeText(clickListener.adapter.context, entity.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                // The order itself is marked cancelled, so the row that shows it now or on any
                // later bind takes the status 2 branch of binding.
                clickListener.entity.setStatus("2");
                clickListener.adapter.notifyDataSetChanged();
            }
        }
    }
}
