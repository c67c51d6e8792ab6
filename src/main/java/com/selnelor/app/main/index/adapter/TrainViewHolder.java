/*
 * Holds the name, price and title text views and the buy button of one training class row, looked
 * up once when the row is created.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnelor.app.R;

public final class TrainViewHolder extends ViewHolder {
    TextView nameView;
    TextView priceView;
    TextView titleView;
    Button buyButton;

    /**
     * The adapter argument is unused; the four views come from the layout that TrainListAdapter
     * inflates.
     */
    public TrainViewHolder(TrainListAdapter trainListAdapter, View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(R.id.name);
        this.priceView = itemView.findViewById(R.id.price);
        this.titleView = itemView.findViewById(R.id.title);
        this.buyButton = itemView.findViewById(R.id.buy);
    }
}
