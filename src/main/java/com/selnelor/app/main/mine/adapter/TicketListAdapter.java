/*
 * Shows ticket orders in a RecyclerView, one item_ticket_list row per order. onCreateViewHolder
 * inflates a row into a TicketItemViewHolder. onBindViewHolder fills it from the ticket at that
 * position, and the ticket's status decides the label and whether cancel, pay and icon show. Each
 * bind attaches an OrderCancelListener and an OrderPayListener holding that ticket. A successful
 * cancel reply in OrderCancelCallback sets the status to "2" and calls notifyDataSetChanged, so
 * the next bind hides the buttons.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MyTicketListEntity;

import java.util.List;

public final class TicketListAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible because OrderPayListener and OrderCancelCallback read adapter.context for
     * payment and the cancel toast.
     */
    Context context;
    private List<MyTicketListEntity.DataEntity.ListEntity> tickets;

    public TicketListAdapter(Context context,List<MyTicketListEntity.DataEntity.ListEntity> tickets){
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built before data arrives shows nothing
        // instead of throwing.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TicketItemViewHolder.
        TicketItemViewHolder viewHolder = (TicketItemViewHolder) holder;

        MyTicketListEntity.DataEntity.ListEntity ticket = tickets.get(position);

        viewHolder.tvTitle.setText(ticket.getTitle());

        viewHolder.tvOrderSn.setText(ticket.getOrder_sn());
        viewHolder.tvDate.setText(ticket.getAdd_time());
        viewHolder.tvPrice.setText(ticket.getMoney());
        String goods = String.format(context.getResources().getString(R.string.str_goods_format),ticket.getGoods());
        viewHolder.tvGoods.setText(goods);

        // status: 0 awaiting payment, 1 paid, 2 cancelled, 3 consumed
        String status = "";
        // parseInt throws NumberFormatException on a null or non-numeric status. A number outside
        // 0–3 leaves the label empty and leaves cancel, pay and icon visibility as a previous bind
        // of this recycled holder left them.
        int status_i = Integer.parseInt(ticket.getStatus());
        if (status_i == 0) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "待支付");
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
            viewHolder.tvPay.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
        } else if (status_i == 1) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已支付");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        } else if (status_i == 2) {
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已取消");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        }else  if (status_i==3){
            status = String.format(context.getResources().getString(R.string.str_goods_order_status_format), "已消费");
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.tvPay.setVisibility(View.GONE);
            viewHolder.ivIcon.setVisibility(View.GONE);
        }
        viewHolder.tvStatus.setText(status);
        // New listeners are made on every bind, so a recycled holder's buttons act on the ticket
        // now at this position, not on an earlier one.
        viewHolder.tvCancel.setOnClickListener(new OrderCancelListener(this,ticket));
        viewHolder.tvPay.setOnClickListener(new OrderPayListener(this,ticket));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_list,parent,false);
        return new TicketItemViewHolder(this,view);
    }
}
