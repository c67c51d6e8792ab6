package com.selnelor.app.main.index.activity;

import android.text.TextUtils;
import android.view.View;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.network.ApiUtils;

/**
 * Requires a stored token before ordering the card, and otherwise sends the user to login.
 */
final class CardDetailBuyListener implements View.OnClickListener {

    private CardDetailActivity activity;

    CardDetailBuyListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty "token" counts as logged out and opens login; buyCard runs only when a
        // token is stored.
        if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            ApiUtils.startLoginActivity(activity);
        } else {
            activity.buyCard();
        }
    }
}
