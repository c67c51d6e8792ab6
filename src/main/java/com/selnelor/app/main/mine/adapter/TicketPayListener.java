/*
 * On click, opens the payment screen for one TicketOrderListAdapter row, using the ticket captured
 * at bind time.
 */
package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.entity.MyTicketListEntity;

final class TicketPayListener implements View.OnClickListener {

    private TicketOrderListAdapter adapter;
    private MyTicketListEntity.DataEntity.ListEntity entity;

    TicketPayListener(TicketOrderListAdapter adapter, MyTicketListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Passes the title, the amount, the fixed code "3", the order number and the order id, and
        // starts from the adapter's context.
        ApiUtils.startWxPayActivity(
                adapter.context,
                entity.getTitle(),
                entity.getMoney(),"3",
                entity.getOrder_sn(),entity.getOrder_id());
    }
}
