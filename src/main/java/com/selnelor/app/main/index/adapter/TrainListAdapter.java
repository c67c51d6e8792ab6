/*
 * Lists training classes, binding each entry's name and price and a buy button that opens the
 * class detail screen through TrainItemClickListener. Rows are TrainViewHolder instances inflated
 * from item_train_classes.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.TrainListEntity.DataEntity;

import java.util.List;

public final class TrainListAdapter extends Adapter {
    /**
     * Package-visible so TrainItemClickListener can start the detail activity.
     */
    Context context;
    private List<DataEntity.ListEntity> items;

    public TrainListAdapter(Context context, List<DataEntity.ListEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty instead of throwing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TrainViewHolder trainViewHolder = (TrainViewHolder) holder;
        DataEntity.ListEntity entity = this.items.get(position);
        trainViewHolder.nameView.setText(entity.getName());
        // The price is prefixed with the ¥ sign, so a price of "99" shows as "¥99".
        trainViewHolder.priceView.setText("¥" + entity.getPrice());
        // The title view shows the same name as nameView.
        trainViewHolder.titleView.setText(entity.getName());
        // A new listener on each bind ties the button to the entity now at this position, because
        // holders are recycled.
        trainViewHolder.buyButton.setOnClickListener(new TrainItemClickListener(this, entity));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_train_classes, viewGroup, false);
        return new TrainViewHolder(this, itemView);
    }
}
