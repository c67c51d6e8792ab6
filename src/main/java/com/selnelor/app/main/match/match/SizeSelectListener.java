package com.selnelor.app.main.match.match;

import com.bigkoo.pickerview.c_2;

/**
 * Copies the picked entry's text into the size field; i must be a valid index into sizeItems.
 */
final class SizeSelectListener implements c_2 {
    private AddContactActivity activity;

    SizeSelectListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void a(int i) {
        this.activity.mEtNum.setText(((SizeItem) this.activity.sizeItems.get(i)).text);
    }
}
