/*
 * Adds one unit of the bound ticket to the local AppDatabase when its buy button is tapped, then
 * announces the change on the default EventBus. It looks the ticket up by ticket id and either
 * updates the stored row's count or inserts a new row. In both cases it then posts a
 * TicketCountEvent carrying 1.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.event.TicketCountEvent;
import com.selnelor.app.main.index.sportmall.AppDatabase;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

final class TicketBuyListener implements View.OnClickListener {

    private TicketAdapter adapter;

    private TicketEntity ticket;

    private TicketViewHolder holder;

    TicketBuyListener(TicketAdapter adapter, TicketEntity ticket, TicketViewHolder holder) {
        this.adapter = adapter;
        this.ticket = ticket;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppDatabase database = AppDatabase.getInstance(adapter.context);
        List<TicketEntity> entities = database.queryTicketsById(ticket.getTicket_id());
        // a stored ticket gets its count raised, a new one is stored with count 1
        if (null != entities && entities.size() > 0) {
            // For example, a stored count of 2 becomes 3.
            int num = entities.get(0).getNum() + 1;
            // The bound entity itself takes the stored id and new count.
            ticket.setId(entities.get(0).getId());
            ticket.setNum(num);
            database.updateTicket(ticket);
        } else {
            ticket.setNum(1);
            database.insertTicket(ticket);
        }
        // Posted after the database write in both branches, always with the value 1.
        EventBus.getDefault().post(new TicketCountEvent(1));
    }
}
