package com.selnelor.app.main.index.event;

/**
 * Posted when tickets are added to the ticket cart; the cart recounts itself from the database.
 */
public class TicketCountEvent {
    /**
     * Nothing is stored, so the event carries no count to read.
     */
    public TicketCountEvent(int count) {
    }
}
