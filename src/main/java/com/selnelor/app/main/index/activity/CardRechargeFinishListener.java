/*
 * Click handler that calls finish on the CardRechargeDelegate it holds, which ends the recharge
 * screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class CardRechargeFinishListener implements View.OnClickListener {
    private CardRechargeDelegate activity;

    CardRechargeFinishListener(CardRechargeDelegate activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
