/*
 * Click handler that holds its ApplyClassActivity and asks it to show the agreement text on each
 * tap.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class ApplyClassAgreementListener implements View.OnClickListener {
    private ApplyClassActivity activity;

    ApplyClassAgreementListener(ApplyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showAgreement();
    }
}
