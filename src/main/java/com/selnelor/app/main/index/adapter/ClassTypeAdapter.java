/*
 * Binds a list of class types into a RecyclerView of name chips, highlights one selected chip and
 * passes taps on to an OnItemClickListener. The selected index lives in this adapter and changes
 * only through setSelectedPosition, which rebinds every row. Each bind attaches a fresh
 * ClassTypeClickListener that carries that row's position.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.ClassTypeEntity;

import java.util.List;

public final class ClassTypeAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Package-visible so ClassTypeClickListener can call it. It is dereferenced on every tap, so
     * setListener must be called before any row is tapped.
     */
    OnItemClickListener listener;

    private List<ClassTypeEntity.DataEntity.ListEntity> items;

    /**
     * Starts at 0, so the first chip is highlighted until another index is set.
     */
    private int selectedPosition;

    public ClassTypeAdapter(Context context, List<ClassTypeEntity.DataEntity.ListEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound because both the old chip and the new chip change style.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassTypeViewHolder typeHolder = (ClassTypeViewHolder) holder;
        ClassTypeEntity.DataEntity.ListEntity entity = this.items.get(position);
        typeHolder.nameText.setText(entity.getName());
        typeHolder.itemView.setTag(position);
        typeHolder.itemView.setOnClickListener(new ClassTypeClickListener(this, position));
        if (this.selectedPosition == position) {
            typeHolder.nameText.setBackgroundResource(R.drawable.bg_membership);
            typeHolder.nameText.setTextColor(Color.WHITE);
        } else {
            typeHolder.nameText.setBackgroundResource(R.drawable.shape_gray);
            typeHolder.nameText.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_type, parent, false);
        return new ClassTypeViewHolder(this, view);
    }
}
