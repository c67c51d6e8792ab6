/*
 * Starts the pay activity through ApiUtils.startWxPayActivity for the reservation held since bind.
 * It passes the reservation's title, amount, order number and id, and launches from the adapter's
 * context.
 */
package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.MyReservationEntity;
import com.selnelor.app.network.ApiUtils;

final class ReservationPayListener implements View.OnClickListener {
    private ReservationListAdapter adapter;
    private MyReservationEntity.DataEntity.ListEntity entity;

    ReservationPayListener(ReservationListAdapter reservationListAdapter,
            MyReservationEntity.DataEntity.ListEntity data) {
        this.adapter = reservationListAdapter;
        this.entity = data;
    }

    @Override public void onClick(View v) {
        // Unlike the order pay listener, which passes the entity's type, this passes the fixed "6"
        // as the type argument.
        ApiUtils.startWxPayActivity(adapter.context, entity.getTitle(), entity.getMoney(), "6", entity.getOrder_sn(),
                entity.getOrder_id());
    }
}
