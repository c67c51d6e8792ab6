/*
 * Handles the finish button of the picker layout by calling a() and then f() on the activity's
 * numPicker, in that order.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class PickerConfirmListener implements View.OnClickListener {
    private PickerLayoutListener owner;

    PickerConfirmListener(PickerLayoutListener pickerLayoutListener) {
        this.owner = pickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activity.numPicker.a();
        this.owner.activity.numPicker.f();
    }
}
