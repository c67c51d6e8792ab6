/*
 * Click handler that closes the settings screen by calling finish on the MySettingActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MySettingCloseListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingCloseListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
