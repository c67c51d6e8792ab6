/*
 * Shows the cart held by ShopCartActivity as a list. The row count and each row's data are read
 * from the activity's type, goods and tickets fields on every call, so the activity owns the lists
 * and the adapter keeps no copy. Each bound row gets one ShopCartItemListener for its minus, plus
 * and delete buttons, which reports the row's position back to the activity.
 */
package com.selnelor.app.main.index.sportmall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;

/**
 * Binds the rows of the cart screen: goods for type 1, tickets for type 2.
 */
final class ShopCartAdapter extends RecyclerView.Adapter {

    private ShopCartActivity activity;

    ShopCartAdapter(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Any type other than 1 counts tickets, so type must match the list the activity actually
        // filled.
        return activity.type == 1 ? activity.goods.size() : activity.tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopCartViewHolder cartHolder = (ShopCartViewHolder) holder;
        String img;
        if (activity.type == 1) {
            GoodsEntity entity = activity.goods.get(position);
            img = entity.getImg();
            cartHolder.nameText.setText(entity.getGoods_name());
            // Price is shown as stored, behind a yuan sign: "12.50" becomes "¥12.50". The count is
            // turned into text by joining it to an empty string.
            cartHolder.priceText.setText("¥" + entity.getPrice());
            cartHolder.numText.setText(entity.getNum() + "");
        } else {
            // The list thumbnail, as on the ticket page.
            TicketEntity entity = activity.tickets.get(position);
            img = entity.getThumb();
            cartHolder.nameText.setText(entity.getTicket_name());
            cartHolder.priceText.setText("¥" + entity.getPrice());
            cartHolder.numText.setText(entity.getNum() + "");
        }
        Glide.with(activity).load(img).into(cartHolder.imageView);
        ShopCartItemListener listener = new ShopCartItemListener(activity, position);
        cartHolder.minusView.setOnClickListener(listener);
        cartHolder.plusView.setOnClickListener(listener);
        cartHolder.deleteView.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shop_cart, parent, false);
        return new ShopCartViewHolder(view);
    }
}
