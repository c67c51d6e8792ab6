package com.selnelor.app.main.index.event;

/**
 * Posted when tickets are added to the ticket cart.
 */
public class TicketCountEvent {
    private final int count;

    public TicketCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
