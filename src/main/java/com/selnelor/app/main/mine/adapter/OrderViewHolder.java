/*
 * Caches the views of one order row so that OrderListAdapter's binds avoid repeated id lookups.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView orderSn;
    TextView addTime;
    TextView money;
    TextView header;
    TextView statusText;

    TextView payButton;
    TextView cancelButton;
    ImageView statusIcon;

    public OrderViewHolder(OrderListAdapter adapter, View itemView) {
        super(itemView);

        title = itemView.findViewById(com.selnelor.app.R.id.title);
        orderSn = itemView.findViewById(com.selnelor.app.R.id.order_sn);
        addTime = itemView.findViewById(com.selnelor.app.R.id.add_time);
        // The amount goes into the item_name view, the header into begin_time and the status line
        // into name.
        money = itemView.findViewById(com.selnelor.app.R.id.item_name);
        header = itemView.findViewById(com.selnelor.app.R.id.begin_time);
        statusText = itemView.findViewById(com.selnelor.app.R.id.name);

        // The cancel button is the add_btn view and the pay button is the minus_btn view. The
        // status icon is cb_checked, which the adapter shows only for status 0.
        cancelButton = itemView.findViewById(com.selnelor.app.R.id.add_btn);
        payButton = itemView.findViewById(com.selnelor.app.R.id.minus_btn);
        statusIcon = itemView.findViewById(com.selnelor.app.R.id.cb_checked);
    }
}
