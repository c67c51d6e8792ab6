/*
 * Click handler that finishes the ApplyClassActivity it was built with, which closes that screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class ApplyClassFinishListener implements View.OnClickListener {
    private ApplyClassActivity activity;

    ApplyClassFinishListener(ApplyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
