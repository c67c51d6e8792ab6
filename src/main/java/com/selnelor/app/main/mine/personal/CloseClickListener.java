package com.selnelor.app.main.mine.personal;

import android.view.View;

/**
 * Closes the editor without saving.
 */
final class CloseClickListener implements View.OnClickListener {
    private EditUserInfoActivity activity;

    CloseClickListener(EditUserInfoActivity collection) {
        this.activity = collection;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
