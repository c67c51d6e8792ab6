/*
 * Calls the Alipay SDK's payV2 with the server's order string, then posts the returned map as
 * message what = 1 to the activity's handler. The activity runs this on a new Thread, and
 * PayHandler reads the result back on the main looper.
 */
package com.selnelor.app.wxapi;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

final class PayRunnable implements Runnable {

    @Override
    public final void run() {
        Map map = (new PayTask(activity)).payV2(payInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = map;
        activity.handler.sendMessage(message);
    }

    private WXPayEntryActivity activity;
    private String payInfo;
    PayRunnable(WXPayEntryActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }
}
