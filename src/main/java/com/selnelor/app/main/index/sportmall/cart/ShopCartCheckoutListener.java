package com.selnelor.app.main.index.sportmall.cart;

import android.text.TextUtils;
import android.view.View;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.network.ApiUtils;

/**
 * Checkout needs a stored token; without one it goes to login and the cart stays.
 */
final class ShopCartCheckoutListener implements View.OnClickListener {
    private ShopCartActivity activity;

    ShopCartCheckoutListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty token counts as logged out, and checkout does not run.
        if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            ApiUtils.startLoginActivity(activity);
        } else {
            activity.checkout();
        }
    }
}
