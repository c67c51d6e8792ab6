/*
 * Opens the personal-details screen on click, but only when a login token is stored in
 * preferences. Without a token it shows a toast and opens login instead. The token is re-read on
 * each click, so the check follows the current login state.
 */
package com.selnelor.app.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.activity.PersonalDelegate;
import com.selnelor.app.network.ApiUtils;

//个人信息点击事件监听器
final class PersonalInfoClickListener implements View.OnClickListener {

    private MineFragment fragment;

    PersonalInfoClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String token = AppPrefs.getString2("token");

        if (TextUtils.isEmpty(token)) {
            Toast.makeText(fragment.activity, "请先登录", Toast.LENGTH_SHORT)
                    .show();

            ApiUtils.startLoginActivity(fragment.activity);
        } else {
            // The intent is built from getActivity(), while startActivity goes through the
            // activity field stored in onCreateView.
            Intent intent = new Intent(fragment.getActivity(), PersonalDelegate.class);
            fragment.activity.startActivity(intent);
        }
    }
}
