/*
 * Click handler for a goods row's cart button: it saves the goods into the local database as a
 * cart entry, raising the count of an existing row or inserting a new one with count 1. After
 * saving, it passes the row's cart button to the adapter's add-to-cart callback when one is set.
 */
package com.selnelor.app.main.index.sportmall.goods;

import android.view.View;

import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;

import java.util.List;

final class AddToCartClickListener implements View.OnClickListener {

    private GoodsAdapter adapter;

    private GoodsEntity entity;
    private GoodsViewHolder holder;

    AddToCartClickListener(GoodsAdapter adapter,
                           GoodsEntity entity,
                           GoodsViewHolder holder) {

        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        /* 保存商品到数据库 */
        AppDatabase database = AppDatabase.getInstance(adapter.context);
        // The goods id decides between update and insert; the first match supplies the row id and
        // count, e.g. a count of 4 becomes 5.
        List<GoodsEntity> goods = database.queryGoodsById(entity.getGoods_id());

        if (goods != null && goods.size() > 0) {
            int num = goods.get(0).getNum() + 1;
            entity.setId((goods.get(0).getId()));
            entity.setNum(num);
            database.updateGoods(entity);
        } else {
            entity.setNum(1);
            database.insertGoods(entity);
        }

        // The animation is optional; with no callback set, the item is saved without any visual
        // feedback.
        if (adapter.addToCartCallback != null) {
            adapter.addToCartCallback.show(holder.cartButton);
        }
    }
}
