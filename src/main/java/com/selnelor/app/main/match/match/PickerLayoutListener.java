/*
 * Takes the picker's custom layout in a(View) and wires its finish and cancel buttons to
 * PickerConfirmListener and PickerCancelListener. Those two reach the activity's numPicker through
 * this object.
 */
package com.selnelor.app.main.match.match;

import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

final class PickerLayoutListener implements com.bigkoo.pickerview.b.a {
    final AddContactActivity activity;

    PickerLayoutListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void a(View layout) {
        TextView finishView = layout.findViewById(R.id.tv_finish);
        TextView cancelView = layout.findViewById(R.id.tv_cancel);
        finishView.setOnClickListener(new PickerConfirmListener(this));
        cancelView.setOnClickListener(new PickerCancelListener(this));
    }
}
