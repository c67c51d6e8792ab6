package com.selnelor.app.main.mine.adapter;

import android.os.Parcelable;
import android.widget.Toast;

import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Handles the cancel reply for TicketOrderListAdapter rows.
 */
final class TicketCancelCallback implements ResponseCallback {


    private TicketCancelListener owner;

    TicketCancelCallback(TicketCancelListener owner) {

        this.owner = owner;
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object body) {
        // Replies with any other request code are ignored.
        if (requestCode == ApiEndpoint.cancle.getCode()) {
            BaseEntity entity = (BaseEntity) parcelable;
            // Only code 0 updates the row. Any other code leaves the row as it is with no message.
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
     * A failure is only printed, and the row keeps its old state.
     */
    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }
}
