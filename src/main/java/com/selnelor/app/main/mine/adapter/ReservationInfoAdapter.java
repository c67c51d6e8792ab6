/*
 * Lists the info entries of a single reservation, one list_item_reservation_info row each, showing
 * name, start, period and price as given. ReservationListAdapter builds one of these for each
 * bound reservation and sets it on that row's nested RecyclerView.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.main.index.entity.MyReservationEntity;

import java.util.List;

public final class ReservationInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyReservationEntity.DataEntity.ListEntity.InfoEntity> entities;

    public ReservationInfoAdapter(Context context, List<MyReservationEntity.DataEntity.ListEntity.InfoEntity> info) {
        this.context = context;
        this.entities = info;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.selnelor.app.R.layout.list_item_reservation_info, parent, false);
        return new ReservationInfoViewHolder(this, view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReservationInfoViewHolder vh = (ReservationInfoViewHolder) holder;

        // RecyclerView passes only positions below getItemCount, so this get stays within the
        // list.
        MyReservationEntity.DataEntity.ListEntity.InfoEntity entity = entities.get(position);
        vh.name.setText(entity.getName());
        vh.begin.setText(entity.getBegin());
        vh.period.setText(entity.getPeriod());
        vh.price.setText(entity.getPrice());
    }

    @Override public int getItemCount() {
        // A reservation whose info list is null shows an empty nested list instead of failing.
        return entities == null ? 0 : entities.size();
    }
}
