package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Cancel click for a goods order row. It keeps the holder so the reply can update that row.
 */
final class GoodsCancelListener implements View.OnClickListener {

    final GoodsOrderListAdapter adapter;
    final GoodsOrderViewHolder holder;
    private MyGoodListEntity.DataEntity.ListEntity entity;

    GoodsCancelListener(GoodsOrderListAdapter adapter, GoodsOrderViewHolder holder, MyGoodListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The reply is matched on ApiEndpoint.cancle in GoodsCancelCallback.
        OrderApi.getInstance().cancelOrder(new GoodsCancelCallback(this),entity.getOrder_id(),"cancle");
    }
}
