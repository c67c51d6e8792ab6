/*
 * Caches the views of one reservation row, including the nested RecyclerView for its info entries.
 * They are found by id once, so ReservationListAdapter's binds can set them directly.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReservationViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView orderSn;
    TextView addTime;
    TextView dateText;
    TextView statusText;
    RecyclerView itemList;
    TextView moneyText;

    TextView payButton;
    TextView cancelButton;
    ImageView expandIcon;

    public ReservationViewHolder(ReservationListAdapter adapter, View itemView) {
        super(itemView);

        title = itemView.findViewById(com.selnelor.app.R.id.title);
        orderSn = itemView.findViewById(com.selnelor.app.R.id.order_sn);
        addTime = itemView.findViewById(com.selnelor.app.R.id.add_time);
        // The date line uses the item_name id and the status line uses begin_time, the same ids
        // the order and match holders read from their own layouts.
        dateText = itemView.findViewById(com.selnelor.app.R.id.item_name);
        statusText = itemView.findViewById(com.selnelor.app.R.id.begin_time);
        moneyText = itemView.findViewById(com.selnelor.app.R.id.money);

        itemList = itemView.findViewById(com.selnelor.app.R.id.item_list);

        // As in the order row, cancel is add_btn and pay is minus_btn, and expandIcon is shown
        // only for status 0.
        cancelButton = itemView.findViewById(com.selnelor.app.R.id.add_btn);
        payButton = itemView.findViewById(com.selnelor.app.R.id.minus_btn);
        expandIcon = itemView.findViewById(com.selnelor.app.R.id.expand_icon);
    }
}
