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

/**
 * Binds tickets; a row tap goes to the listener and the buy button adds the ticket to the stored
 * cart.
 */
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
        // A null list counts as empty.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder holder2 = (TicketViewHolder) holder;
        TicketEntity entity = tickets.get(position);
        Glide.with(context).
                load(entity.getThumb()).
                into(holder2.thumb);
        holder2.nameText.setText(entity.getTicket_name());
        holder2.priceText.setText(entity.getPrice());
        holder2.remarkText.setText(entity.getRemark());
        holder2.itemView.setOnClickListener(new TicketItemClickListener(this, position));
        // The buy listener gets the row's own entity object and changes its count field when
        // tapped.
        holder2.buyButton.setOnClickListener(new TicketBuyListener(this, entity, holder2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
        return new TicketViewHolder(this, view);
    }
}
