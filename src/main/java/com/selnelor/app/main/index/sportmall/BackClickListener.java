/*
 * Click handler for the toolbar back button that finishes the SportMallActivity it was given.
 */
package com.selnelor.app.main.index.sportmall;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private SportMallActivity activity;

    BackClickListener(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
