/*
 * Looks up the image, the name, price and count texts, and the minus, plus and delete buttons of
 * one item_shop_cart row once, when the holder is built. ShopCartAdapter can then fill them on
 * every bind without searching the view tree again.
 */
package com.selnelor.app.main.index.sportmall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * Holds the views of one cart row.
 */
final class ShopCartViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    TextView nameText;

    TextView priceText;

    TextView minusView;

    TextView numText;

    TextView plusView;

    TextView deleteView;

    ShopCartViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_cart_img);
        nameText = itemView.findViewById(R.id.tv_cart_name);
        priceText = itemView.findViewById(R.id.tv_cart_price);
        minusView = itemView.findViewById(R.id.tv_cart_minus);
        numText = itemView.findViewById(R.id.tv_cart_num);
        plusView = itemView.findViewById(R.id.tv_cart_plus);
        deleteView = itemView.findViewById(R.id.tv_cart_delete);
    }
}
