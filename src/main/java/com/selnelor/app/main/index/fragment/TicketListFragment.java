/*
 * Shows one ticket category as a list. onCreateView takes the category from the "entity" argument
 * and requests its tickets, and onResponse fills the list with a TicketAdapter once the
 * ticket-list reply arrives. The same ticket list is given to both the adapter and
 * TicketListItemListener, so a tapped position indexes the tickets being shown.
 */
package com.selnelor.app.main.index.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.main.index.TicketApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.TicketAdapter;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.entity.TicketEntity;
import com.selnelor.app.main.index.entity.TicketListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * One page of the ticket screen: the tickets of the category in the "entity" argument.
 */
public final class TicketListFragment extends Fragment implements ResponseCallback {

    private TicketCateEntity.DataEntity.ListEntity category;

    private RecyclerView ticketList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        // The fragment needs arguments holding a category under "entity". Without them,
        // getArguments or category.getId is called on null and the view is never built.
        category = getArguments().getParcelable("entity");
        ticketList = view.findViewById(R.id.rv_tickets);
        ticketList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ticketList.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 1.0f)));
        TicketApi.getInstance();
        // The reply comes back through onResponse, with this fragment passed as the callback.
        TicketApi.loadTickets(this, category.getId(), "ticketList");
        return view;
    }

    @Override
    public final boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public final void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        // The reply has no code; a missing data block leaves the page empty.
        if (code == ApiEndpoint.ticketlist.getCode() && getActivity() != null) {
            // The cast depends on the ticket-list code check. The getActivity check skips replies
            // that arrive after the fragment is detached, when there is no context for the
            // adapter.
            TicketListEntity entity = (TicketListEntity) parcelable;
            if (entity.getData() != null) {
                List<TicketEntity> tickets = entity.getData().getList();
                // Each reply sets a new adapter that replaces any earlier one, so a second reply
                // rebuilds the list instead of appending to it.
                ticketList.setAdapter(new TicketAdapter(getActivity(), tickets,
                        new TicketListItemListener(this, tickets)));
            }
        }
    }
}
