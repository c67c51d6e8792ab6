/*
 * Shows the user's reservations as list_item_reservation rows, each with a nested RecyclerView
 * listing that reservation's info entries. Each bind fills the header texts and the amount and
 * rebuilds the nested list. It then maps the numeric status to a label and to whether the cancel
 * button, pay button and expand icon appear. New cancel and pay listeners hold the bound
 * reservation, and the cancel callback sets its status to "2" and calls notifyDataSetChanged, so
 * rows rebind in the cancelled state.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MyReservationEntity;

import java.util.List;

public final class ReservationListAdapter extends RecyclerView.Adapter {

    private List<MyReservationEntity.DataEntity.ListEntity> entities;
    /**
     * Package-private because the pay and cancel listeners and the cancel callback use it as the
     * context for launching the pay screen and for toasts.
     */
    Context context;

    public ReservationListAdapter(Context context,
            List<MyReservationEntity.DataEntity.ListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.selnelor.app.R.layout.list_item_reservation, parent, false);
        return new ReservationViewHolder(this, view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReservationViewHolder vh = (ReservationViewHolder) holder;

        MyReservationEntity.DataEntity.ListEntity data = entities.get(position);
        vh.title.setText(data.getTitle());
        vh.orderSn.setText(data.getOrder_sn());
        vh.addTime.setText(data.getAdd_time());
        // The date line also shows add_time, so addTime and dateText display the same value.
        vh.dateText.setText(data.getAdd_time());

        // A new layout manager and info adapter are made on every bind, because a recycled
        // holder's nested list would otherwise still show the info of the reservation it held
        // before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        vh.itemList.setLayoutManager(layoutManager);
        ReservationInfoAdapter infoAdapter = new ReservationInfoAdapter(context, data.getInfo());
        vh.itemList.setAdapter(infoAdapter);

        // The amount is the single argument to the rreservation_money_text format pattern.
        String moneyText = String.format(context.getResources().getString(R.string.rreservation_money_text), data.getMoney());
        vh.moneyText.setText(moneyText);

        // parseInt throws NumberFormatException for a null or non-integer status. Only 0 shows
        // both buttons and the expand icon, and 1 to 3 hide all three. Other values give empty
        // text and leave the visibility untouched.
        int status = Integer.parseInt(data.getStatus());
        String statusText = "";
        if (status == 0) {
            statusText = "待支付";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.VISIBLE);
            vh.payButton.setVisibility(View.VISIBLE);
            vh.expandIcon.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            statusText = "已支付";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.expandIcon.setVisibility(View.GONE);
        } else if (status == 2) {
            statusText = "已取消";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.expandIcon.setVisibility(View.GONE);
        } else if (status == 3) {
            statusText = "已消费";
            statusText = String.format(context.getResources().getString(R.string.status_text),
                    statusText);
            vh.cancelButton.setVisibility(View.GONE);
            vh.payButton.setVisibility(View.GONE);
            vh.expandIcon.setVisibility(View.GONE);
        }
        vh.statusText.setText(statusText);
        // New listeners are set on every bind so that a recycled row acts on the reservation it
        // now shows.
        vh.cancelButton.setOnClickListener(new ReservationCancelListener(this, data));
        vh.payButton.setOnClickListener(new ReservationPayListener(this, data));
    }

    @Override public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }
}
