/*
 * Opens the paid-order list on click, or shows a toast and opens login when no token is stored.
 * The token is read from preferences on each click. With one, it starts MyPaymentListActivity
 * titled for paid orders with status "1".
 */
package com.selnelor.app.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.mine.activity.MyPaymentListActivity;
import com.selnelor.app.network.ApiUtils;

//已付款订单点击事件监听器
final class PaidOrderClickListener implements View.OnClickListener {

    private MineFragment fragment;

    PaidOrderClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String token = AppPrefs.getString2("token");

        // Both a null and an empty token send the user to login instead of the list.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(fragment.activity, "请先登录", Toast.LENGTH_SHORT)
                    .show();

            ApiUtils.startLoginActivity(fragment.activity);
        } else {
            Intent intent = new Intent(fragment.activity, MyPaymentListActivity.class);
            intent.putExtra("title", "已付款订单列表");
            // Of the four order shortcuts, this one sends "1"; the others send "0", "2" and "3".
            intent.putExtra("status", "1");

            fragment.activity.startActivity(intent);
        }
    }
}
