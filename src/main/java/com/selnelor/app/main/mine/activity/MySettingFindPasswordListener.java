/*
 * Click handler on the settings screen that starts FindPasswordDelegate as a new activity, using
 * an intent that carries no extras.
 */
package com.selnelor.app.main.mine.activity;

import android.content.Intent;
import android.view.View;

import com.selnelor.app.main.mine.login.FindPasswordDelegate;

final class MySettingFindPasswordListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingFindPasswordListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, FindPasswordDelegate.class);
        activity.startActivity(intent);
    }
}
