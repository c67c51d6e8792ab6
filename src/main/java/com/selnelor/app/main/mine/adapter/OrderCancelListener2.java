package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.OrderListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Sends a cancel request for one order. It keeps the adapter and holder so the response can update
 * that row.
 */
final class OrderCancelListener2 implements View.OnClickListener {
    final OrderListAdapter adapter;
    private OrderListEntity.DataEntity.ListEntity entity;
    final OrderViewHolder holder;

    OrderCancelListener2(OrderListAdapter orderListAdapter, OrderViewHolder vh,
            OrderListEntity.DataEntity.ListEntity data) {
        this.adapter = orderListAdapter;
        this.holder = vh;
        this.entity = data;
    }

    @Override public void onClick(View v) {
        OrderApi.getInstance();
        // The "cancle" argument goes to OrderApi as given. OrderCancelCallback2 checks the
        // response against ApiEndpoint.cancle.
        OrderApi.cancelOrder(new OrderCancelCallback2(this), entity.getOrder_id(), "cancle");
    }
}
