package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.MyReservationEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Sends a cancel request for one reservation's order. It keeps the reservation so the result can
 * mark it cancelled.
 */
final class ReservationCancelListener implements View.OnClickListener {
    final ReservationListAdapter adapter;
    final MyReservationEntity.DataEntity.ListEntity entity;

    ReservationCancelListener(ReservationListAdapter reservationListAdapter,
            MyReservationEntity.DataEntity.ListEntity entity) {
        this.adapter = reservationListAdapter;
        this.entity = entity;
    }

    @Override public void onClick(View v) {
        OrderApi.getInstance();
        // Goes through the same cancel call as orders, so the response carries the
        // ApiEndpoint.cancle code.
        OrderApi.cancelOrder(new ReservationCancelCallback(this), entity.getOrder_id(), "cancle");
    }
}
