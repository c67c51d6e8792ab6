/*
 * Caches the container layout and the name and price views of one layout_price row, which
 * PriceAdapter and PriceToggleListener restyle to show the selection.
 */
package com.selnelor.app.main.match.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.app.R;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
    LinearLayout layout;
    TextView nameView;
    TextView priceView;

    public PriceViewHolder(PriceAdapter priceAdapter, View view) {
        super(view);
        this.layout = view.findViewById(R.id.ll_layout);
        this.nameView = view.findViewById(R.id.tv_title);
        this.priceView = view.findViewById(R.id.tv_price);
    }
}
