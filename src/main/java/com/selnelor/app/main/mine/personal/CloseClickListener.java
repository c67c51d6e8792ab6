/*
 * Closes the edit screen without saving when the toolbar's left button is tapped, by finishing the
 * activity it was given.
 */
package com.selnelor.app.main.mine.personal;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private EditUserInfoActivity activity;

    CloseClickListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
