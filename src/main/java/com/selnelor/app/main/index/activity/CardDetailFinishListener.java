/*
 * Click handler that finishes the CardDetailActivity it was built with, which closes the card
 * detail screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class CardDetailFinishListener implements View.OnClickListener {
    private CardDetailActivity activity;

    CardDetailFinishListener(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
