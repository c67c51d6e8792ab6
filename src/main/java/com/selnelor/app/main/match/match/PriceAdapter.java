/*
 * Shows the priced items of a match as layout_price rows and marks one as selected with a checked
 * background and white text. With a single item, that row is always drawn checked and taps go
 * straight to the listener through PriceItemClickListener. With several items, each row gets a
 * PriceToggleListener that moves the selection, and each row's look follows its item's isClicked
 * flag.
 */
package com.selnelor.app.main.match.match;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.MatchItemListEntity;

import java.util.List;

public final class PriceAdapter extends RecyclerView.Adapter {
    /**
     * Position of the selected row, read and moved by PriceToggleListener; it starts at 0.
     */
    int selectedPosition = 0;
    Context context;
    List<MatchItemListEntity.DataEntity.ItemEntity> items;
    /**
     * Must be set before the first tap, because both click listeners call it directly.
     */
    OnItemClickListener listener;

    public PriceAdapter(Context context, List<MatchItemListEntity.DataEntity.ItemEntity> list) {
        this.context = context;//布局文件价格对应的 数据
        this.items = list;
    }

    public final void setOnItemSelectListener(OnItemClickListener onItemSelectListener) {
        this.listener = onItemSelectListener;
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PriceViewHolder priceViewHolder = (PriceViewHolder) viewHolder;
        MatchItemListEntity.DataEntity.ItemEntity itemEntity = this.items.get(position);
        priceViewHolder.priceView.setText(itemEntity.getPrice());
        priceViewHolder.nameView.setText(itemEntity.getName());
        // These lines reset a recycled row to the unchecked look before the branches below decide
        // its final look.
        priceViewHolder.layout.setBackgroundResource(R.drawable.background_selected);
        priceViewHolder.nameView.setTextColor(Color.parseColor(this.context.getString(R.string.color333)));
        priceViewHolder.priceView.setTextColor(Color.parseColor(this.context.getString(R.string.color333)));
        View.OnClickListener viewClickListener;
        // A lone item is shown checked whatever its flag says, and every tap on it reports
        // position 0.
        if (this.items.size() == 1) {
            priceViewHolder.layout.setBackgroundResource(R.drawable.background_select_checked);
            priceViewHolder.nameView.setTextColor(Color.parseColor(this.context.getString(R.string.color_fff)));
            priceViewHolder.priceView.setTextColor(Color.parseColor(this.context.getString(R.string.color_fff)));
            viewClickListener = new PriceItemClickListener(this, position);
            priceViewHolder.itemView.setOnClickListener(viewClickListener);
            return;
        }
        // From here the look depends only on the item's flag, so a row stays checked only while
        // its flag is true. For example, after the selection moves from row 0 to row 2, row 0
        // rebinds unchecked.
        boolean isClicked = itemEntity.isClicked();
        viewClickListener = new PriceToggleListener(this, priceViewHolder, position, itemEntity);
        priceViewHolder.itemView.setOnClickListener(viewClickListener);
        if (isClicked) {
            priceViewHolder.layout.setBackgroundResource(R.drawable.background_select_checked);
            priceViewHolder.nameView.setTextColor(Color.parseColor(this.context.getString(R.string.color_fff)));
            priceViewHolder.priceView.setTextColor(Color.parseColor(this.context.getString(R.string.color_fff)));
            return;
        }
        priceViewHolder.layout.setBackgroundResource(R.drawable.background_selected);
        priceViewHolder.nameView.setTextColor(Color.parseColor(this.context.getString(R.string.color333)));
        priceViewHolder.priceView.setTextColor(Color.parseColor(this.context.getString(R.string.color333)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PriceViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.layout_price, viewGroup, false));
    }
}
