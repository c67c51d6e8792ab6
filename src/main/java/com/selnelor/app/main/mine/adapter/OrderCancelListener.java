package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.MyTicketListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Click handler for a ticket's cancel button. It keeps the ticket so the reply can mark it
 * cancelled.
 */
final class OrderCancelListener implements View.OnClickListener {

    final TicketListAdapter adapter;
    final MyTicketListEntity.DataEntity.ListEntity entity;

    OrderCancelListener(TicketListAdapter adapter,MyTicketListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The request code is checked against ApiEndpoint.cancle in the callback, and this action
        // string is passed as is.
        OrderApi.getInstance().cancelOrder(new OrderCancelCallback(this),entity.getOrder_id(),"cancle");
    }
}
