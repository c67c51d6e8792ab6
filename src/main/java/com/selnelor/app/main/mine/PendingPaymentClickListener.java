/*
 * Opens the list of orders awaiting payment on click, or sends the user to log in when no token is
 * stored. The token is read from preferences each time. With one, it starts MyPaymentListActivity
 * with the awaiting-payment title and status "0".
 */
package com.selnelor.app.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.activity.MyPaymentListActivity;
import com.selnelor.app.network.ApiUtils;

//待付款订单点击事件监听器
final class PendingPaymentClickListener implements View.OnClickListener {

    private MineFragment fragment;

    PendingPaymentClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String token = AppPrefs.getString2("token");

        // Both a null and an empty token count as logged out.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(fragment.activity, "请先登录", Toast.LENGTH_SHORT)
                    .show();

            ApiUtils.startLoginActivity(fragment.activity);
        } else {
            Intent intent = new Intent(fragment.activity, MyPaymentListActivity.class);
            intent.putExtra("title", "待付款订单列表");
            // "0" is the lowest of the four status values the order shortcuts in this package
            // send, which run from "0" to "3".
            intent.putExtra("status", "0");

            fragment.activity.startActivity(intent);
        }
    }
}
