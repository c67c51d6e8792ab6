/*
 * Buy-button handler. Without a stored login token it starts the login screen; otherwise it hands
 * off to BuyTicketsActivity.buyTicket.
 */
package com.selnelor.app.main.index.activity;

import android.text.TextUtils;
import android.view.View;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.core.prefs.AppPrefs;

final class BuyTicketsSubmitListener implements View.OnClickListener {

    private BuyTicketsActivity activity;

    BuyTicketsSubmitListener(BuyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the class submit path, no toast is shown before the redirect to login.
        if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            ApiUtils.startLoginActivity(activity);
        } else {
            activity.buyTicket();
        }
    }
}
