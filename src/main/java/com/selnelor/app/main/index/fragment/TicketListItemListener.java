package com.selnelor.app.main.index.fragment;

import android.os.Bundle;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.sportmall.TicketDialogFragment;

import java.util.List;

/**
 * Opens the detail dialog of the tapped ticket.
 */
final class TicketListItemListener implements OnItemClickListener {
    private TicketListFragment fragment;
    private List<TicketEntity> tickets;

    /**
     * tickets must be the list the adapter shows, so a row position indexes it directly.
     */
    TicketListItemListener(TicketListFragment fragment, List<TicketEntity> tickets) {
        this.fragment = fragment;
        this.tickets = tickets;
    }

    @Override
    public final void onItemClick(int position) {
        TicketDialogFragment dialog = new TicketDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads the ticket under the "entity" key.
        bundle.putParcelable("entity", tickets.get(position));
        dialog.setArguments(bundle);
        // No target fragment: the dialog casts it to a type this page does not have.
        dialog.show(fragment.getFragmentManager(), "ticket");
    }
}
