/*
 * On click, opens the payment screen for one goods order, using the order captured when the row
 * was bound.
 */
package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;

final class GoodsPayListener implements View.OnClickListener {

    private GoodsOrderListAdapter adapter;
    private MyGoodListEntity.DataEntity.ListEntity entity;

    GoodsPayListener(GoodsOrderListAdapter adapter, MyGoodListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Passes the title, the amount, the fixed code "2", the order number and the order id, and
        // starts from the context the adapter was built with.
        ApiUtils.startWxPayActivity(
                adapter.context,
                entity.getTitle(),
                entity.getMoney(),"2",
                entity.getOrder_sn(),entity.getOrder_id());
    }
}
