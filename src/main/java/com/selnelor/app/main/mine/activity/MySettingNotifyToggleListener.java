/*
 * Click handler that flips the settings activity's pushEnabled flag and sets cacheSizeText to one
 * of two fixed labels, matching the new state. Nothing else is changed, and nothing is stored.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MySettingNotifyToggleListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingNotifyToggleListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.pushEnabled) {
            activity.pushEnabled = false;
            activity.cacheSizeText.setText("注销通知");
        } else {
            activity.pushEnabled = true;
            activity.cacheSizeText.setText("已开启");
        }
    }
}
