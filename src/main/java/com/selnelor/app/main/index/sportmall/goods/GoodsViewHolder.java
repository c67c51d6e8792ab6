/*
 * Holds the four views of an item_goods row, so GoodsAdapter can bind the photo, name, price and
 * cart button without repeated lookups.
 */
package com.selnelor.app.main.index.sportmall.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class GoodsViewHolder extends RecyclerView.ViewHolder {

    ImageView photoView;
    ImageView cartButton;
    TextView nameView;
    TextView priceView;

    public GoodsViewHolder(GoodsAdapter adapter, View itemView) {
        super(itemView);

        photoView = itemView.findViewById(R.id.iv_photo);
        // This button is also the view handed to the add-to-cart callback.
        cartButton = itemView.findViewById(R.id.iv_join_cart);
        nameView = itemView.findViewById(R.id.tv_name);
        priceView = itemView.findViewById(R.id.tv_price);
    }
}
