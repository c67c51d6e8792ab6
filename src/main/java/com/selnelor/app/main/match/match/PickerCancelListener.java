/*
 * Handles the cancel button of the picker layout by calling f() on the activity's numPicker.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class PickerCancelListener implements View.OnClickListener {
    private PickerLayoutListener owner;

    PickerCancelListener(PickerLayoutListener pickerLayoutListener) {
        this.owner = pickerLayoutListener;
    }

    @Override
    public final void onClick(View view) {
        this.owner.activity.numPicker.f();
    }
}
