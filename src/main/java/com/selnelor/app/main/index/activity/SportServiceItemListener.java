/*
 * Routes a tap on a sport service tile by the entry's numeric service id. Depending on the id it
 * opens a screen directly, posts a TabSwitchEvent on the default EventBus, or requests ticket
 * categories.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.TicketApi;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.event.TabSwitchEvent;
import com.selnelor.app.main.index.entity.IndexEntity;
import com.selnelor.app.main.index.sportmall.SportMallActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class SportServiceItemListener implements OnItemClickListener {
    private SportActivity sportActivity;
    private List serviceList;

    SportServiceItemListener(SportActivity sportActivity, List serviceList) {
        this.sportActivity = sportActivity;
        this.serviceList = serviceList;
    }

    @Override
    public final void onItemClick(int position) {
        final IndexEntity.DataEntity.ServiceEntity serviceEntity = (IndexEntity.DataEntity.ServiceEntity) serviceList.get(position);
        // The id arrives as a string: a non-numeric value throws NumberFormatException, and ids
        // outside 1 to 6 fall through with no action.
        switch (Integer.parseInt(serviceEntity.getService_id())) {
            case 1:
                // The service name is passed along with the activity when the card recharge screen
                // is started.
                ApiUtils.startCardRechargeActivity(sportActivity, serviceEntity.getService_name());
                break;
            case 2:
                // Ids 2 and 5 open no screen here; they post tab indexes 1 and 2 for any
                // subscriber to TabSwitchEvent.
                TabSwitchEvent reservationTabEvent = new TabSwitchEvent(1);
                EventBus.getDefault().post(reservationTabEvent);
                break;
            case 3:
                //门票
                TicketApi.getInstance().loadTicketCategories(sportActivity, "tickets");
                break;
            case 4:
                Intent intent = new Intent(sportActivity, ClassesActivity.class);
                sportActivity.startActivity(intent);
                break;
            case 5:
                TabSwitchEvent matchTabEvent = new TabSwitchEvent(2);
                EventBus.getDefault().post(matchTabEvent);
                break;
            case 6:
                Intent mallIntent = new Intent(sportActivity, SportMallActivity.class);
                sportActivity.startActivity(mallIntent);
                break;
        }
    }
}
