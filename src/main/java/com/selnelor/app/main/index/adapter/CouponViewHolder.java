/*
 * Caches the four views of one coupon card row: the background container and the name, price and
 * remark texts. CardSelectListener restyles all four directly when the first card is tapped again.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.app.R;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;

    TextView priceText;

    TextView remarkText;

    LinearLayout container;

    public CouponViewHolder(CouponAdapter adapter, View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_card_bg);
        nameText = itemView.findViewById(R.id.tv_card_name);
        priceText = itemView.findViewById(R.id.tv_card_price);
        remarkText = itemView.findViewById(R.id.tv_card_remark);
    }
}
