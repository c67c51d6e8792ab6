/*
 * Click handler that finishes the ApplySucessActivity it was built with, which closes the success
 * screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class ApplySuccessFinishListener implements View.OnClickListener {
    private ApplySucessActivity activity;

    ApplySuccessFinishListener(ApplySucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
