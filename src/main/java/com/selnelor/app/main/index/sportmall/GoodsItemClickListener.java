/*
 * Goods row handler that opens GoodsDetailDialog for the clicked item. The item at that position
 * in the goods response is put in a Bundle under "entity", which the dialog reads in onCreate, and
 * the dialog is shown with the tag "goods".
 */
package com.selnelor.app.main.index.sportmall;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selnelor.app.main.index.adapter.NewsItemListener;
import com.selnelor.app.main.index.sportmall.entity.GoodListEntity;

final class GoodsItemClickListener implements NewsItemListener {
    private SportMallActivity activity;
    private GoodListEntity goodListEntity;

    GoodsItemClickListener(SportMallActivity activity, GoodListEntity goodListEntity) {
        this.activity = activity;
        this.goodListEntity = goodListEntity;
    }

    @Override
    public final void onItemClick(int position) {
        FragmentManager fm = activity.getSupportFragmentManager();
        GoodsDetailDialog dialog = new GoodsDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", goodListEntity.getData().getList().get(position));
        dialog.setArguments(bundle);
        dialog.show(fm, "goods");
    }
}
