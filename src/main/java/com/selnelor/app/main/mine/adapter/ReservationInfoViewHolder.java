/*
 * Caches the four text views of one reservation info row, found by id once at creation, for
 * ReservationInfoAdapter to fill on each bind.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class ReservationInfoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the adapter can set these fields directly.
     */
    TextView name;
    TextView begin;
    TextView period;
    TextView price;

    public ReservationInfoViewHolder(ReservationInfoAdapter adapter, View itemView) {
        super(itemView);
        name = itemView.findViewById(com.selnelor.app.R.id.info_name);
        begin = itemView.findViewById(com.selnelor.app.R.id.begin);
        period = itemView.findViewById(com.selnelor.app.R.id.period);
        price = itemView.findViewById(com.selnelor.app.R.id.price);
    }
}
