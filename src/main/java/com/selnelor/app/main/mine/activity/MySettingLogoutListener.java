/*
 * Logout click handler that first clears the stored user info through UserInfoUtils and only then
 * finishes the settings activity.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

import com.selnelor.app.main.mine.login.UserInfoUtils;

final class MySettingLogoutListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingLogoutListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserInfoUtils.clear();
        activity.finish();
    }
}
