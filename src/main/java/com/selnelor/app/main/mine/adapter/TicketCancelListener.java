package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.MyTicketListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Cancel click for TicketOrderListAdapter rows. It keeps the order so the reply can mark it
 * cancelled.
 */
final class TicketCancelListener implements View.OnClickListener {

    final TicketOrderListAdapter adapter;
    final MyTicketListEntity.DataEntity.ListEntity entity;

    TicketCancelListener(TicketOrderListAdapter adapter, MyTicketListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The reply is matched on ApiEndpoint.cancle in TicketCancelCallback.
        OrderApi.getInstance().cancelOrder(new TicketCancelCallback(this),entity.getOrder_id(),"cancle");
    }
}
