/*
 * Routes taps on the personal menu list to the matching screen, gated on login. On each tap it
 * reads the token from preferences. Without a token it shows a toast and opens login; otherwise it
 * maps the tapped position to an activity and starts it. The positions line up with the order in
 * which MineFragment adds its eight menu items.
 */
package com.selnelor.app.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.NewsItemListener;
import com.selnelor.app.main.mine.activity.MyCardsActivity;
import com.selnelor.app.main.mine.activity.MyClassListActivity;
import com.selnelor.app.main.mine.activity.MyGoodsListActivity;
import com.selnelor.app.main.mine.activity.MyMatchListActivity;
import com.selnelor.app.main.mine.activity.MyReservationActivity;
import com.selnelor.app.main.mine.activity.MySettingActivity;
import com.selnelor.app.main.mine.activity.MyTeachersActivity;
import com.selnelor.app.main.mine.activity.MyTicketsActivity;
import com.selnelor.app.network.ApiUtils;

//个人信息菜单点击事件监听器
final class MenuItemClickListener implements NewsItemListener {

    /**
     * Host fragment, read only for its activity field, which onCreateView assigns before creating
     * this listener.
     */
    private MineFragment fragment;

    MenuItemClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        String token = AppPrefs.getString2("token");

        // Null and empty tokens are treated alike: no screen behind the menu opens until a token
        // is stored.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(fragment.activity, "请先登录", Toast.LENGTH_SHORT)
                    .show();

            ApiUtils.startLoginActivity(fragment.activity);
        } else {
            // Each case builds and starts its own intent, so this initial null is never passed to
            // startActivity.
            Intent intent = null;

            // Case order has to match the order of MineFragment's dataset. The first item added
            // there, 我的会员卡 with setIndex(1), is case 0 here, so each item's index is one more than
            // its case. A position outside 0 to 7 matches no case and the tap does nothing.
            switch (position) {
                //我的会员卡
                case 0:
                    intent = new Intent(fragment.activity, MyCardsActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //场地预约
                case 1:
                    intent = new Intent(fragment.activity, MyReservationActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //我的门票
                case 2:
                    intent = new Intent(fragment.activity, MyTicketsActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //我的培训班
                case 3:
                    intent = new Intent(fragment.activity, MyClassListActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //我的商品
                case 4:
                    intent = new Intent(fragment.activity, MyGoodsListActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //我的私教
                case 5:
                    intent = new Intent(fragment.activity, MyTeachersActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //我的赛事
                case 6:
                    intent = new Intent(fragment.activity, MyMatchListActivity.class);
                    fragment.activity.startActivity(intent);
                    break;

                //设置
                case 7:
                    // Settings is the last case and the last item in the fragment's dataset;
                    // adding a menu item means adding both an item there and a case here.
                    intent = new Intent(fragment.activity, MySettingActivity.class);
                    fragment.activity.startActivity(intent);
                    break;
            }
        }
    }
}
