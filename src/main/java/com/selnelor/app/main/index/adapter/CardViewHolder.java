/*
 * Caches the six views of one card row, found once by id, so CardAdapter's binding can set texts
 * and click listeners without searching the row again.
 */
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
     * All six views come from list_item_card. Recharge and password are plain TextViews used as
     * buttons.
     */
    TextView title;
    TextView expiry;
    TextView balance;
    TextView cardNumber;
    TextView rechargeButton;
    TextView passwordButton;

    public CardViewHolder(CardAdapter adapter,
            View view) {
        super(view);
        title = view.findViewById(R.id.card_name);
        expiry = view.findViewById(R.id.expiry);
        balance = view.findViewById(R.id.balance);
        cardNumber = view.findViewById(R.id.card_number);
        // The recharge button is the view with id delete_button and the password button is the one
        // with id detail_button, so the layout must keep those ids.
        rechargeButton = view.findViewById(R.id.delete_button);
        passwordButton = view.findViewById(R.id.detail_button);
    }
}
