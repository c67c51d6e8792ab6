package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Updates the row in place after a successful cancel, without reloading the list.
 */
final class OrderCancelCallback2 implements ResponseCallback {
    private OrderCancelListener2 clickListener;

    OrderCancelCallback2(OrderCancelListener2 orderCancelListener) {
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
     * Ignores responses for other endpoints. Only code 0 counts as success. The holder may have
     * been rebound to another row by the time this runs.
     */
    @Override public void onResponse(Parcelable v, int type, boolean fromCache, Object cacheName) {
        if (type == ApiEndpoint.cancle.getCode()) {
            BaseEntity entity = (BaseEntity) v;
            if (entity.getCode() == 0) {
                Toast.makeText(clickListener.adapter.context, entity.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                clickListener.holder.payButton.setVisibility(View.GONE);
                clickListener.holder.cancelButton.setVisibility(View.GONE);
                clickListener.holder.statusIcon.setVisibility(View.GONE);
                String statusText = String.format(
                        clickListener.adapter.context.getResources().getString(R.string.status_text), "已取消");
                clickListener.holder.statusText.setText(statusText);
            }
        }
    }
}
