/*
 * Holds the nine views of one TicketListAdapter row, found once in the inflated item view, so each
 * bind sets them without searching again. A view whose id is absent from the inflated layout
 * leaves its field null.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class TicketItemViewHolder extends RecyclerView.ViewHolder {

    TextView tvTitle;
    TextView tvOrderSn;
    TextView tvDate;
    TextView tvPrice;
    TextView tvGoods;
    TextView tvStatus;
    TextView tvCancel;
    TextView tvPay;
    ImageView ivIcon;

    public TicketItemViewHolder(TicketListAdapter adapter, View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_title);
        tvOrderSn = itemView.findViewById(R.id.tv_order_id);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvGoods = itemView.findViewById(R.id.tv_goods);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvCancel = itemView.findViewById(R.id.tv_cancel);
        tvPay = itemView.findViewById(R.id.tv_pay);
        // ivIcon uses the iv_avatar id; binding shows it only for status 0 tickets.
        ivIcon = itemView.findViewById(R.id.iv_avatar);
    }
}
