/*
 * Shows a list of match entries in a RecyclerView, with one list_item_match1 row for each entry.
 * onCreateViewHolder inflates a row and wraps it in a MatchViewHolder that caches its text views.
 * onBindViewHolder copies one entry's fields into those views, and the begin time and name go
 * through format strings first. getItemCount treats a null list as empty.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.main.index.entity.MyMatchListEntity;

import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes to the caller's list appear only after the RecyclerView is
     * notified.
     */
    private List<MyMatchListEntity.DataEntity.ListEntity> entities;
    private Context context;

    public MatchListAdapter(Context context, List<MyMatchListEntity.DataEntity.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.selnelor.app.R.layout.list_item_match1, parent, false);
        return new MatchViewHolder(this, view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder vh = (MatchViewHolder) holder;

        MyMatchListEntity.DataEntity.ListEntity data = entities.get(position);
        vh.title.setText(data.getTitle());
        vh.orderSn.setText(data.getOrder_sn());
        vh.addTime.setText(data.getAdd_time());
        vh.itemName.setText(data.getItem_name());
        // The date_text and competition_people_text resources are format patterns, and each takes
        // one argument: the begin time and the name respectively.
        String beginTime = String.format(context.getResources().getString(com.selnelor.app.R.string.date_text), data.getBegin_time());
        vh.beginTime.setText(beginTime);
        String name = String.format(context.getResources().getString(com.selnelor.app.R.string.competition_people_text), data.getName());
        vh.name.setText(name);
    }

    @Override public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
