/*
 * Holds the four views of a pattern row from item_pattern: the logo image, name, price and buy
 * button. They are looked up once when the holder is made, and PatternAdapter fills them and
 * attaches listeners on each bind.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class PatternViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    TextView nameText;

    TextView priceText;

    Button buyButton;

    public PatternViewHolder(PatternAdapter adapter, View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_item_pattern_logo);
        nameText = itemView.findViewById(R.id.tv_item_pattern_name);
        priceText = itemView.findViewById(R.id.tv_item_pattern_price);
        buyButton = itemView.findViewById(R.id.btn_membership_card);
    }
}
