package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.widget.Toast;

import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Handles the cancel reply for TicketListAdapter rows.
 */
final class OrderCancelCallback implements ResponseCallback {


    private OrderCancelListener owner;

    OrderCancelCallback(OrderCancelListener owner) {

        this.owner = owner;
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {
        // Replies for any other request code are ignored.
        if (requestCode == ApiEndpoint.cancle.getCode()) {
            BaseEntity entity = (BaseEntity) parcelable;
            // Only code 0 changes the row. Other codes leave it as it was and show no message.
            if (entity.getCode() == 0) {

                Toast.makeText(owner.adapter.context, entity.getMessage(), Toast.LENGTH_SHORT).show();

                // The order itself is marked cancelled, so the row that shows it now or on any
                // later bind takes the status 2 branch of binding.
                owner.entity.setStatus("2");
                owner.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On failure the error is only printed, and the row stays unchanged.
     */
    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }
}
