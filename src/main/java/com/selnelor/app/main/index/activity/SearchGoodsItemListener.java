/*
 * Item-click handler for goods results in search. It shows a GoodsDetailDialog for the tapped item
 * and passes that item to the dialog as a Parcelable argument.
 */
package com.selnelor.app.main.index.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selnelor.app.main.index.adapter.NewsItemListener;
import com.selnelor.app.main.index.sportmall.GoodsDetailDialog;
import com.selnelor.app.main.index.sportmall.entity.GoodListEntity;

final class SearchGoodsItemListener implements NewsItemListener {
    private SearchActivity searchActivity;
    private GoodListEntity goodList;

    SearchGoodsItemListener(SearchActivity searchActivity, GoodListEntity goodList) {
        this.searchActivity = searchActivity;
        this.goodList = goodList;
    }

    @Override
    public final void onItemClick(int position) {
        FragmentManager fragmentManager = searchActivity.getSupportFragmentManager();
        GoodsDetailDialog goodsDetailDialog = new GoodsDetailDialog();
        Bundle bundle = new Bundle();
        // The item is read from the GoodListEntity captured at construction, so position must
        // index that entity's list.
        bundle.putParcelable("entity", goodList.getData().getList().get(position));
        goodsDetailDialog.setArguments(bundle);
        // The item travels under the key "entity", and the dialog is added to the support fragment
        // manager with the tag "goods".
        goodsDetailDialog.show(fragmentManager, "goods");
    }
}
