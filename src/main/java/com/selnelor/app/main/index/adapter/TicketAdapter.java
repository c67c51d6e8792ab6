/*
 * Lists tickets in a RecyclerView with a thumbnail, name, price and remark in each row. A tap on a
 * row goes to the OnItemClickListener given to the constructor, with its position. The buy button
 * adds the bound ticket to the local database through TicketBuyListener. The context field is
 * shared with TicketBuyListener so it can open that database.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.TicketEntity;

import java.util.List;

public final class TicketAdapter extends RecyclerView.Adapter {

    Context context;

    OnItemClickListener listener;

    private List<TicketEntity> tickets;

    public TicketAdapter(Context context, List<TicketEntity> tickets, OnItemClickListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null ticket list yields no rows.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        TicketEntity entity = tickets.get(position);
        Glide.with(context).
                load(entity.getThumb()).
                into(ticketHolder.thumb);
        ticketHolder.nameText.setText(entity.getTicket_name());
        ticketHolder.priceText.setText(entity.getPrice());
        ticketHolder.remarkText.setText(entity.getRemark());
        ticketHolder.itemView.setOnClickListener(new TicketItemClickListener(this, position));
        // The buy listener gets the entity object itself, so the count and id it writes stay on
        // the bound ticket.
        ticketHolder.buyButton.setOnClickListener(new TicketBuyListener(this, entity, ticketHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
        return new TicketViewHolder(this, view);
    }
}
