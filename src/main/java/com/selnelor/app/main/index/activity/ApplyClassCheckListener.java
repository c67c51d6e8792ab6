/*
 * Copies the checkbox state into ApplyClassActivity.agreed, which ApplyClassSubmitListener checks
 * before it places an order.
 */
package com.selnelor.app.main.index.activity;

import android.widget.CompoundButton;

final class ApplyClassCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ApplyClassActivity activity;

    ApplyClassCheckListener(ApplyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
