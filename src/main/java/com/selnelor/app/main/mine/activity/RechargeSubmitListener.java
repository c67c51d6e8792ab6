/*
 * Pay button handler for the recharge screen. An empty amount only shows a prompt toast; any other
 * amount is put into a JSON body with the card id, and an order is requested with the tag
 * "recharge".
 */
package com.selnelor.app.main.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.match.OrderApi;

import org.json.JSONObject;

final class RechargeSubmitListener implements View.OnClickListener {
    private RechargeDetailActivity activity;
    private CardListEntity.DataEntity.ListEntity entity;

    RechargeSubmitListener(RechargeDetailActivity activity, CardListEntity.DataEntity.ListEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty.
        String money = activity.moneyInput.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            Toast.makeText(activity, "请输入金额", Toast.LENGTH_SHORT).show();
        } else {
            // JSONObject.quote escapes both values, so id 5 with money 50 gives
            // {"id":"5","money":"50"}.
            String params = "{\"id\":" + JSONObject.quote(String.valueOf(entity.getId())) + ",\"money\":"
                    + JSONObject.quote(money) + "}";
            OrderApi.getInstance().getOrder(activity, params, "7", "recharge");
        }
    }
}
