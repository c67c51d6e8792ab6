/*
 * Builds an order request from the participants stored under "add", or shows a toast when there
 * are none.
 */
package com.selnelor.app.main.match.match;

import android.view.View;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.OrderApi;

final class MatchSubmitListener implements View.OnClickListener {
    private MatchSucessActivity activity;

    MatchSubmitListener(MatchSucessActivity matchSucessActivity) {
        this.activity = matchSucessActivity;
    }

    @Override
    public final void onClick(View view) {
        AppPrefs.getString2("area_id");
        String added = AppPrefs.getString2("add");
        StringBuilder ids = new StringBuilder();
        // The stored value is a list of records separated by ';', each with fields separated by
        // ',' and the id first. For "5,a;7,b" this yields "5,7," with a trailing comma. Values of
        // length 0 or 1 are skipped.
        if (added.length() > 1) {
            String[] infos = added.split(";");
            for (int j = 0; j < infos.length; j++) {
                String[] atom = infos[j].split(",");
                ids.append(atom[0]).append(",");
            }
        }

        if (ids.length() <= 0) {
            Toast.makeText(activity, "请添加参赛人", Toast.LENGTH_SHORT).show();
            return;
        }

        OrderApi.getInstance();
        OrderApi.getOrder(activity, ids.toString(), "1", "order");
    }
}
