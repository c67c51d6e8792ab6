/*
 * Finishes the ApplyActivity it was built with on any click of the view it is attached to.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class FinishApplyListener implements View.OnClickListener {
    private ApplyActivity activity;

    FinishApplyListener(ApplyActivity applyActivity) {
        this.activity = applyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
