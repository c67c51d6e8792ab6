/*
 * Handles a tap on one card row of CouponAdapter by moving the single selection mark to that card
 * and reporting the tapped position to the adapter's listener. It reads and writes the adapter's
 * selectedPosition and card list, so the listeners of all card rows share one selection state.
 */
package com.selnelor.app.main.index.adapter;

import android.graphics.Color;
import android.view.View;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.BeforClassEntity;

final class CardSelectListener implements View.OnClickListener {

    private CouponAdapter adapter;

    private CouponViewHolder holder;

    private int position;

    private BeforClassEntity.DataEntity.CardEntity entity;

    CardSelectListener(CouponAdapter adapter, CouponViewHolder holder, int position, BeforClassEntity.DataEntity.CardEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The holder's current adapter position is read at tap time rather than the bound one, so
        // a row that has shifted since binding still reports where it is now.
        int itemPos = holder.getAdapterPosition();
        if (adapter.selectedPosition == itemPos && adapter.selectedPosition == 0) {
            // the first card is already selected: restyle it directly
            holder.container.setBackgroundResource(R.drawable.bg_coupon_item_red);
            holder.nameText.setTextColor(Color.parseColor(adapter.context.getString(R.string.toolbar_color_red)));
            holder.priceText.setTextColor(Color.parseColor(adapter.context.getString(R.string.toolbar_color_red)));
            holder.remarkText.setTextColor(Color.parseColor(adapter.context.getString(R.string.toolbar_color_red)));
            adapter.listener.onItemClick(itemPos);
        } else if (adapter.selectedPosition != itemPos) {
            adapter.cards.get(adapter.selectedPosition).setClick(false);
            adapter.notifyItemChanged(adapter.selectedPosition);
            entity.setClick(true);
            adapter.notifyItemChanged(itemPos);
            adapter.selectedPosition = itemPos;
            adapter.listener.onItemClick(itemPos);
        }
    }
}
