/*
 * Shows teacher items from list_item_teacher as single-choice rows with a name and a price,
 * painting the chosen row white on the selected background and the rest dark gray on the normal
 * one. With one item, that row is drawn as chosen and a tap goes to TeacherPositionClickListener.
 * With more items, each item's clicked flag decides the look, and TeacherItemClickListener moves
 * the choice by changing the flags and selectedPosition and by rebinding the two rows involved.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.TeacherListEntity;

import java.util.List;

/*
数据适配器
 */
public final class TeacherAdapter extends RecyclerView.Adapter {

    List<TeacherListEntity.DataEntity.ListEntity.ItemEntity> items;
    /**
     * Given at construction and read by both click listeners when a row is tapped.
     */
    OnItemClickListener listener;
    Context context;
    /**
     * Index of the chosen row, starting at the first; TeacherItemClickListener reads and updates
     * it together with the items' clicked flags.
     */
    int selectedPosition = 0;

    public TeacherAdapter(Context context, List<TeacherListEntity.DataEntity.ListEntity.ItemEntity> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
        TeacherListEntity.DataEntity.ListEntity.ItemEntity item = items.get(position);
        teacherViewHolder.priceView.setText(item.getPrice());
        teacherViewHolder.nameView.setText(item.getName());

        teacherViewHolder.container.setBackgroundResource(R.drawable.bg_card_normal);
        // Color.parseColor needs the dark_gray and white string resources to hold colour strings
        // such as a #RRGGBB value, or binding throws.
        teacherViewHolder.nameView.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
        teacherViewHolder.priceView.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));

        // A lone item is drawn as chosen whatever its clicked flag holds.
        if(items.size() == 1){
            teacherViewHolder.container.setBackgroundResource(R.drawable.bg_card_selected);
            teacherViewHolder.nameView.setTextColor(Color.parseColor(context.getString(R.string.white)));
            teacherViewHolder.priceView.setTextColor(Color.parseColor(context.getString(R.string.white)));
            // 设置点击事件
            teacherViewHolder.itemView.setOnClickListener(new TeacherPositionClickListener(this, position));
        }else{
            // With several items the flag decides; after a tap on row 2, only item 2's flag is
            // true, so only that row turns white.
            boolean isClicked = item.isClicked();
            teacherViewHolder.itemView.setOnClickListener(new TeacherItemClickListener(this,teacherViewHolder,position,item));
            if(!isClicked){
                teacherViewHolder.container.setBackgroundResource(R.drawable.bg_card_normal);
                teacherViewHolder.nameView.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
                teacherViewHolder.priceView.setTextColor(Color.parseColor(context.getString(R.string.dark_gray)));
            }else{
                teacherViewHolder.container.setBackgroundResource(R.drawable.bg_card_selected);
                teacherViewHolder.nameView.setTextColor(Color.parseColor(context.getString(R.string.white)));
                teacherViewHolder.priceView.setTextColor(Color.parseColor(context.getString(R.string.white)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher, parent, false);
        return new TeacherViewHolder(this, view);
    }
}
