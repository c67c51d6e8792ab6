package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.OrderListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Sends a cancel request for one order. It keeps the adapter and the order so the response can
 * mark it cancelled.
 */
final class OrderListCancelListener implements View.OnClickListener {
    /**
     * Package-visible so that OrderListCancelCallback can reach the adapter and mark this order.
     */
    final OrderListAdapter adapter;
    final OrderListEntity.DataEntity.ListEntity entity;

    OrderListCancelListener(OrderListAdapter orderListAdapter,
            OrderListEntity.DataEntity.ListEntity data) {
        this.adapter = orderListAdapter;
        this.entity = data;
    }

    @Override public void onClick(View v) {
        // The returned instance is not used. cancelOrder is called statically on the next line.
        OrderApi.getInstance();
        // The "cancle" argument goes to OrderApi as given. OrderListCancelCallback checks the
        // response against ApiEndpoint.cancle.
        OrderApi.cancelOrder(new OrderListCancelCallback(this), entity.getOrder_id(), "cancle");
    }
}
