/*
 * Click handler that starts the card recharge screen through ApiUtils, passing the cards activity
 * and a fixed title string.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

final class MyCardsRechargeListener implements View.OnClickListener {
    private MyCardsActivity activity;

    MyCardsRechargeListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ApiUtils.startCardRechargeActivity(activity, "办卡充值");
    }
}
