/*
 * Click handler for the cart icon that opens the shopping cart screen through ApiUtils, passing 1
 * as its second argument.
 */
package com.selnelor.app.main.index.sportmall;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

final class OpenCartClickListener implements View.OnClickListener {
    private SportMallActivity activity;

    OpenCartClickListener(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApiUtils.startShopCartActivity(activity, 1);
    }
}
