package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 卡ViewHolder
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

    /**
     * All six views come from list_item_card. Delete and detail are plain TextViews used as
     * buttons.
     */
    TextView title;
    TextView expiry;
    TextView balance;
    TextView cardNumber;
    TextView deleteButton;
    TextView detailButton;

    public CardViewHolder(CardAdapter adapter,
            View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.card_name);
        expiry = (TextView) view.findViewById(R.id.expiry);
        balance = (TextView) view.findViewById(R.id.balance);
        cardNumber = (TextView) view.findViewById(R.id.card_number);
        deleteButton = (TextView) view.findViewById(R.id.delete_button);
        detailButton = (TextView) view.findViewById(R.id.detail_button);
    }
}
