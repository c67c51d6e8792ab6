/*
 * Maps a tap on the home service grid to a fixed action chosen only by position, so the server's
 * service order decides what each tile does. Some actions open activities, some post a
 * TabSwitchEvent for another tab, and one starts a request whose reply the fragment handles.
 */
package com.selnelor.app.main.index;

import android.content.Intent;

import com.selnelor.app.main.index.activity.ClassesActivity;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.IndexEntity;
import com.selnelor.app.main.index.event.TabSwitchEvent;
import com.selnelor.app.main.index.sportmall.SportMallActivity;
import com.selnelor.app.network.ApiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class ServiceItemClickListener implements OnItemClickListener {

    private IndexFragment fragment;
    private List services;

    ServiceItemClickListener(IndexFragment fragment, List services) {
        this.fragment = fragment;
        this.services = services;
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                // Only this case reads the services list: the first service's name goes to the
                // card recharge screen.
                ApiUtils.startCardRechargeActivity(fragment.activity, ((IndexEntity.DataEntity.ServiceEntity)
                        services.get(0)).getService_name());
                break;
            case 1:
                // Asks TabSwitchEvent subscribers to switch to tab 1; case 4 does the same for tab
                // 2.
                TabSwitchEvent reservationTabEvent = new TabSwitchEvent(1);
                EventBus.getDefault().post(reservationTabEvent);
                break;
            case 2:
                // the response opens the ticket purchase screen
                TicketApi.getInstance();
                // The fragment is passed as the callback, so the reply reaches its onResponse
                // ticket branch.
                TicketApi.loadTicketCategories(fragment, "tickets");
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.activity, ClassesActivity.class));
                break;
            case 4:
                TabSwitchEvent matchTabEvent = new TabSwitchEvent(2);
                EventBus.getDefault().post(matchTabEvent);
                break;
            case 5:
                fragment.startActivity(new Intent(fragment.activity, SportMallActivity.class));
                break;
            // Positions 6 and above do nothing.
            default:
                break;
        }
    }
}
