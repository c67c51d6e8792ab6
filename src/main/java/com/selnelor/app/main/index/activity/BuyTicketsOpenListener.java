/*
 * Click handler that opens the shop cart screen from BuyTicketsActivity through ApiUtils, passing
 * the fixed argument 2.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

final class BuyTicketsOpenListener implements View.OnClickListener {
    private BuyTicketsActivity activity;

    BuyTicketsOpenListener(BuyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApiUtils.startShopCartActivity(activity, 2);
    }
}
