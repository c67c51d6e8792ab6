package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;
import com.selnelor.app.main.match.OrderApi;

/**
 * Cancel click for a goods order row. It keeps the order so the reply can mark it cancelled.
 */
final class GoodsCancelListener implements View.OnClickListener {

    final GoodsOrderListAdapter adapter;
    final MyGoodListEntity.DataEntity.ListEntity entity;

    GoodsCancelListener(GoodsOrderListAdapter adapter, MyGoodListEntity.DataEntity.ListEntity entity){
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The reply is matched on ApiEndpoint.cancle in GoodsCancelCallback.
        OrderApi.getInstance().cancelOrder(new GoodsCancelCallback(this),entity.getOrder_id(),"cancle");
    }
}
