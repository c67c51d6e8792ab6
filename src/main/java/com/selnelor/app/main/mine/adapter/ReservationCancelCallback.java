package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Marks the row as cancelled in place after the server reports success.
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
     * Acts only on cancel responses with code 0. The holder may by now show another row.
     */
    @Override public void onResponse(Parcelable v, int type, boolean fromCache, Object cacheName) {
        if (type == ApiEndpoint.cancle.getCode()) {
            BaseEntity entity = (BaseEntity) v;
            if (entity.getCode() == 0) {
                Toast.makeText(clickListener.adapter.context, entity.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                clickListener.holder.payButton.setVisibility(View.GONE);
                clickListener.holder.cancelButton.setVisibility(View.GONE);
                clickListener.holder.expandIcon.setVisibility(View.GONE);
                String statusText = String.format(
                        clickListener.adapter.context.getResources().getString(R.string.status_text), "已取消");
                clickListener.holder.statusText.setText(statusText);
            }
        }
    }
}
