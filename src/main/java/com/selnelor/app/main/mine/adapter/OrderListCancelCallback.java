package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.widget.Toast;

import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Marks the order cancelled after a successful cancel and rebinds the rows, without reloading the
 * list.
 */
final class OrderListCancelCallback implements ResponseCallback {
    private OrderListCancelListener clickListener;

    OrderListCancelCallback(OrderListCancelListener orderCancelListener) {
        this.clickListener = orderCancelListener;
    }

    @Override public boolean dispatchResult(String result) {
        // Returning false leaves the raw result to the caller's default handling.
        return false;
    }

    /**
     * Failures are only printed. The row is left unchanged.
     */
    @Override public void onFail(Exception e) {
        e.printStackTrace();
    }

    /**
     * Ignores responses for other endpoints. Only code 0 counts as success. The order is marked,
     * not the holder, which may show another row by the time this runs.
     */
    @Override public void onResponse(Parcelable v, int type, boolean fromNetwork, Object body) {
        if (type == ApiEndpoint.cancle.getCode()) {
            // The cast relies on the cancle endpoint replying with a BaseEntity.
            BaseEntity entity = (BaseEntity) v;
            // Any other code leaves the order and the row unchanged and shows nothing.
            if (entity.getCode() == 0) {
                Toast.makeText(clickListener.adapter.context, entity.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                // The order itself is marked cancelled, so the row that shows it now or on any
                // later bind takes the status 2 branch of binding.
                clickListener.entity.setStatus("2");
                // Every row is rebound, because the row's position is not known here.
                clickListener.adapter.notifyDataSetChanged();
            }
        }
    }
}
