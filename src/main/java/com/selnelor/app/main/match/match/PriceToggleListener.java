/*
 * Moves the price selection to the tapped row when there are several items. It clears the old
 * item's flag, sets the new one and asks the adapter to rebind both rows. It then records the new
 * selectedPosition and reports the tap to the adapter's listener.
 */
package com.selnelor.app.main.match.match;

import android.graphics.Color;
import android.view.View;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MatchItemListEntity;

final class PriceToggleListener implements View.OnClickListener {
    private PriceAdapter adapter;
    private PriceViewHolder holder;
    private int position;
    private MatchItemListEntity.DataEntity.ItemEntity item;

    PriceToggleListener(PriceAdapter priceAdapter, PriceViewHolder priceViewHolder, int position, MatchItemListEntity.DataEntity.ItemEntity itemEntity) {
        this.adapter = priceAdapter;
        this.holder = priceViewHolder;
        this.position = position;
        this.item = itemEntity;
    }

    @Override
    public final void onClick(View view) {
        // Compares the holder's current adapter position, not the bound one, with
        // selectedPosition.
        int adapterPosition = this.holder.getAdapterPosition();
        // Row 0 is the start selection, so the first tap on it is drawn here directly.
        if (this.adapter.selectedPosition == adapterPosition && this.adapter.selectedPosition == 0) {
            this.item.setClicked(true);
            this.holder.layout.setBackgroundResource(R.drawable.background_select_checked);
            this.holder.nameView.setTextColor(Color.parseColor(this.adapter.context.getString(R.string.color_fff)));
            this.holder.priceView.setTextColor(Color.parseColor(this.adapter.context.getString(R.string.color_fff)));
            this.adapter.listener.onItemClick(this.position);
        } else if (this.adapter.selectedPosition != adapterPosition) {
            // The old item's flag must be cleared before notifyItemChanged rebinds that row, or
            // the row would still draw checked.
            this.adapter.items.get(this.adapter.selectedPosition).setClicked(false);
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
            this.item.setClicked(true);
            this.adapter.notifyItemChanged(adapterPosition);
            this.adapter.selectedPosition = adapterPosition;
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
