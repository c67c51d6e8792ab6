/*
 * Binds the child entries of one class type as a RecyclerView of name chips with one highlighted
 * selection, and forwards taps by position to an OnItemClickListener. The listener can come with
 * the constructor or be set later. ClassTypeChildClickListener checks it for null, so taps made
 * before one is set are ignored. Selection changes go through setSelectedPosition, which rebinds
 * every row so that both the old and the new chip restyle.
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

public final class ClassTypeChildAdapter extends RecyclerView.Adapter {

    private Context context;

    OnItemClickListener listener;

    private List<ClassTypeEntity.DataEntity.ListEntity.ChildEntity> items;

    /**
     * Defaults to 0, which highlights the first child until another index is set. An index outside
     * the list highlights no chip.
     */
    private int selectedPosition;

    public ClassTypeChildAdapter(Context context, List<ClassTypeEntity.DataEntity.ListEntity.ChildEntity> items) {
        this.context = context;
        this.items = items;
    }

    public ClassTypeChildAdapter(Context context, List<ClassTypeEntity.DataEntity.ListEntity.ChildEntity> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * For listeners that need this adapter first, built with the two-argument constructor.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassTypeChildViewHolder childHolder = (ClassTypeChildViewHolder) holder;
        ClassTypeEntity.DataEntity.ListEntity.ChildEntity entity = this.items.get(position);
        childHolder.nameText.setText(entity.getName());
        childHolder.itemView.setTag(position);
        // A new listener on every bind keeps the captured position in step with the row that a
        // recycled holder now shows.
        childHolder.itemView.setOnClickListener(new ClassTypeChildClickListener(this, position));
        if (this.selectedPosition == position) {
            childHolder.nameText.setBackgroundResource(R.drawable.bg_membership);
            childHolder.nameText.setTextColor(Color.WHITE);
        } else {
            childHolder.nameText.setBackgroundResource(R.drawable.shape_gray);
            childHolder.nameText.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_type, parent, false);
        return new ClassTypeChildViewHolder(this, view);
    }
}
