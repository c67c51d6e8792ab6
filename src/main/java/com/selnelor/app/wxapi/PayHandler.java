/*
 * Runs on the looper it is given, which the activity sets to the main looper, so toasts and
 * finishing happen on the UI thread. It reacts only to messages with what == 1, which PayRunnable
 * sends with the Alipay result map, and it wraps that map in PayResult and logs it.
 */
package com.selnelor.app.wxapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selnelor.app.main.index.entity.PayResult;

import java.util.Map;

final class PayHandler extends Handler {

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1)
            return;
        PayResult payResult = new PayResult((Map) message.obj);
        android.util.Log.e("payResult","" + payResult.getResult() + payResult.getResultStatus());
        String result = payResult.getResult();
        String status = payResult.getResultStatus();
        Log.i("支付返回状态码", "支付返回信息 = " + result + "   支付返回状态码 = " + status);
        // The status is compared as a string. TextUtils.equals handles null, so a missing status
        // shows the failure toast instead of throwing.
        if (TextUtils.equals(status, "9000")) {
            Toast.makeText(activity,"支付成功",Toast.LENGTH_SHORT).show();
            activity.finishAfterPay();
        } else {
            Toast.makeText(activity,"支付失败",Toast.LENGTH_SHORT).show();
        }
    }

    private WXPayEntryActivity activity;
    PayHandler(WXPayEntryActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
}
