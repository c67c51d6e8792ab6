/*
 * Starts the pay activity through ApiUtils.startWxPayActivity for the order captured at bind time.
 * It passes the order's title, amount, type, order number and id, and launches from the adapter's
 * context.
 */
package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.OrderListEntity;
import com.selnelor.app.network.ApiUtils;

final class OrderListPayListener implements View.OnClickListener {
    private OrderListAdapter adapter;
    private OrderListEntity.DataEntity.ListEntity entity;

    OrderListPayListener(OrderListAdapter orderListAdapter,
            OrderListEntity.DataEntity.ListEntity data) {
        this.adapter = orderListAdapter;
        this.entity = data;
    }

    @Override public void onClick(View v) {
        ApiUtils.startWxPayActivity(adapter.context, entity.getTitle(), entity.getMoney(), entity.getType(), entity.getOrder_sn(),
                entity.getOrder_id());
    }
}
