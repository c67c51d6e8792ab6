/*
 * Cancels a contact's match subscription when its row is tapped. It sends the stored area id and
 * that contact's subscription id to MatchApi with the tag "cancel".
 */
package com.selnelor.app.main.match.match;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.match.MatchApi;

final class CancelSubscribeListener implements OnItemClickListener {
    private MatchSucessActivity activity;

    CancelSubscribeListener(MatchSucessActivity matchSucessActivity) {
        this.activity = matchSucessActivity;
    }

    @Override
    public final void onItemClick(int position) {
        // Saved before the request starts, so the activity holds the tapped row while the call
        // runs.
        activity.cancelPosition = position;
        String areaId = AppPrefs.getString2("area_id");
        MatchApi.getInstance();
        MatchApi.cancelMatchApply(activity, areaId, activity.contactList.get(position).getActivity_subscrib_id(), "cancel");
    }
}
