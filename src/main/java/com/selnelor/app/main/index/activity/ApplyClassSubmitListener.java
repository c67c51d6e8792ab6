/*
 * Submit handler for the class application. It checks for a stored login token, then checks the
 * agreement flag, and sends an order request built from the activity's classId and cardId only
 * when both checks pass.
 */
package com.selnelor.app.main.index.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.match.OrderApi;

final class ApplyClassSubmitListener implements View.OnClickListener {
    private ApplyClassActivity activity;

    ApplyClassSubmitListener(ApplyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An empty or absent token sends the user to login instead of submitting.
        if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            ApiUtils.startLoginActivity(activity);
        } else if (activity.agreed) {
            // The body is built by concatenation, with both values unquoted: classId 7 and cardId
            // 3 give {"id":7,"card_id":3}.
            String json = "{\"id\":" + activity.classId + ",\"card_id\":" + activity.cardId + "}";
            OrderApi.getInstance().getOrder(activity, json, "5", "order");
        } else {
            // Without agreement, the terms are shown again with a prompt and no request is sent.
            activity.showAgreement();
            Toast.makeText(activity, "认真阅读并同意《培训班报名须知》", Toast.LENGTH_SHORT).show();
        }
    }
}
