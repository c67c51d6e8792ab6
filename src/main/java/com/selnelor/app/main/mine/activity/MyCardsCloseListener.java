/*
 * Click handler that closes the cards screen by calling finish on the MyCardsActivity it holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyCardsCloseListener implements View.OnClickListener {
    private MyCardsActivity activity;

    MyCardsCloseListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
