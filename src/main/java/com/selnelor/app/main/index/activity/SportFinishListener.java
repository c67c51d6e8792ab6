/*
 * Click handler that finishes the SportActivity it was built with, which closes the sport screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class SportFinishListener implements View.OnClickListener {
    private SportActivity activity;

    SportFinishListener(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
