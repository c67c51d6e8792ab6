package com.selnelor.app.main.match.match;

import com.bigkoo.pickerview.c_2;

/**
 * Copies the picked entry's text into the size field; index must be valid in sizeItems.
 */
final class SizeSelectListener implements c_2 {
    private AddContactActivity activity;

    SizeSelectListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void a(int index) {
        this.activity.mEtNum.setText(this.activity.sizeItems.get(index).text);
    }
}
