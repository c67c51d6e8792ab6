/*
 * Caches the views of one ticket row from item_ticket: the thumbnail, name, remark, price and buy
 * button. The remark text goes in the view with id tv_ticket_time, and TicketAdapter fills every
 * field on each bind.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class TicketViewHolder extends RecyclerView.ViewHolder {

    ImageView thumb;

    TextView nameText;

    TextView remarkText;

    TextView priceText;

    Button buyButton;

    public TicketViewHolder(TicketAdapter adapter, View itemView) {
        super(itemView);
        thumb = itemView.findViewById(R.id.iv_ticket_thumb);
        nameText = itemView.findViewById(R.id.tv_ticket_name);
        remarkText = itemView.findViewById(R.id.tv_ticket_time);
        priceText = itemView.findViewById(R.id.tv_ticket_price);
        buyButton = itemView.findViewById(R.id.btn_ticket_buy);
    }
}
