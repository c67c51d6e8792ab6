/*
 * Shows card patterns in a RecyclerView, each row with a name, image, price and buy button. A tap
 * on the row goes to the OnItemClickListener with its position. The buy button opens the card
 * detail screen for the bound pattern through PatternBuyListener. addPatterns appends to the held
 * list, so repeated calls grow that list in place.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.CardPatternEntity;

import java.util.ArrayList;
import java.util.List;

public final class PatternAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so PatternBuyListener can use it to start the detail screen.
     */
    Context context;

    OnItemClickListener listener;

    /**
     * The initial empty list is replaced by whatever the constructor receives, so addPatterns adds
     * to the caller's own list.
     */
    private List<CardPatternEntity.DataEntity.ListEntity> patterns = new ArrayList<>();

    public PatternAdapter(Context context, List<CardPatternEntity.DataEntity.ListEntity> patterns, OnItemClickListener listener) {
        this.context = context;
        this.patterns = patterns;
        this.listener = listener;
    }

    public void addPatterns(List<CardPatternEntity.DataEntity.ListEntity> patterns) {
        this.patterns.addAll(patterns);
        // A full rebind follows because the appended rows change the item count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == patterns ? 0 : patterns.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatternViewHolder patternHolder = (PatternViewHolder) holder;
        CardPatternEntity.DataEntity.ListEntity entity = patterns.get(position);
        patternHolder.nameText.setText(entity.getName());
        patternHolder.itemView.setTag(position);
        patternHolder.itemView.setOnClickListener(new PatternItemClickListener(this, position));
        Glide.with(context)
                .load(entity.getImg())
                .into(patternHolder.imageView);
        patternHolder.priceText.setText(entity.getPrice());
        patternHolder.buyButton.setOnClickListener(new PatternBuyListener(this, entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pattern, parent, false);
        return new PatternViewHolder(this, view);
    }
}
