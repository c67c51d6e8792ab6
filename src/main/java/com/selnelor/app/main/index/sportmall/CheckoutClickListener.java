/*
 * Checkout button handler. With no stored token it sends the user to login. Otherwise it reads
 * every cart row from the local database, builds JSON arrays of goods ids and quantities, and asks
 * OrderApi for an order, whose reply arrives in SportMallActivity.onResponse. An empty cart only
 * shows a toast.
 */
package com.selnelor.app.main.index.sportmall;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.network.ApiUtils;

import java.util.List;

final class CheckoutClickListener implements View.OnClickListener {
    private SportMallActivity activity;

    CheckoutClickListener(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String token = AppPrefs.getString2("token");
        if (TextUtils.isEmpty(token)) {
            ApiUtils.startLoginActivity(activity);
        } else {
            List<GoodsEntity> goods = AppDatabase.getInstance(activity).queryAllGoods();
            if (goods != null && goods.size() != 0) {
                int size = goods.size();
                String ids = "[";
                String nums = "[";
                // For two rows with ids 5 and 9 and counts 2 and 1 this gives "[5,9]" and "[2,1]";
                // a single row takes the size == 1 branch and closes its bracket at once.
                for (int i = 0; i < size; i++) {
                    GoodsEntity entity = goods.get(i);
                    if (size == 1) {
                        ids = ids + entity.getGoods_id() + "]";
                        nums = nums + entity.getNum() + "]";
                    } else if (i == 0) {
                        ids = ids + entity.getGoods_id();
                        nums = nums + entity.getNum();
                    } else if (i == size - 1) {
                        ids = ids + "," + entity.getGoods_id() + "]";
                        nums = nums + "," + entity.getNum() + "]";
                    } else {
                        ids = ids + "," + entity.getGoods_id();
                        nums = nums + "," + entity.getNum();
                    }
                }
                // Ids and counts go in unquoted, so the example gives {"id":[5,9],"num":[2,1]}.
                final String param = "{\"id\":" + ids + ",\"num\":" + nums + "}";
                try {
                    OrderApi.getInstance().getOrder(activity, param, "2", "goods");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "购物车为空,请先去购物", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
