/*
 * Moves TeacherAdapter's single choice to the tapped row, rebinds the old and new rows, and
 * reports the tap.
 */
package com.selnelor.app.main.index.adapter;

import android.graphics.Color;
import android.view.View;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.TeacherListEntity;

final class TeacherItemClickListener implements View.OnClickListener {
    private TeacherAdapter adapter;
    private TeacherViewHolder holder;
    private int position;
    private TeacherListEntity.DataEntity.ListEntity.ItemEntity item;

    TeacherItemClickListener(TeacherAdapter adapter, TeacherViewHolder holder, int position, com.selnelor.app.main.index.entity.TeacherListEntity.DataEntity.ListEntity.ItemEntity item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int currentPosition = holder.getAdapterPosition();
        // selectedPosition starts at 0, so a first tap on row 0 fails the second test. This branch
        // paints that row in place and reports it without changing any flag.
        if (adapter.selectedPosition == currentPosition && adapter.selectedPosition == 0) {
            holder.container.setBackgroundResource(R.drawable.bg_card_selected);
            holder.nameView.setTextColor(Color.parseColor(adapter.context.getString(R.string.white)));
            holder.priceView.setTextColor(Color.parseColor(adapter.context.getString(R.string.white)));
            adapter.listener.onItemClick(position);
        } else if (adapter.selectedPosition != currentPosition) {
            adapter.items.get(adapter.selectedPosition).setClicked(false);
            adapter.notifyItemChanged(adapter.selectedPosition);
            item.setClicked(true);
            adapter.notifyItemChanged(currentPosition);
            adapter.selectedPosition = currentPosition;
            adapter.listener.onItemClick(position);
        }
    }
}
