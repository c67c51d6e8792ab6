/*
 * A debounced click listener for the pay button. doClick calls WXPayEntryActivity.click, which
 * starts the card flow or the server payment request depending on payType.
 */
package com.selnelor.app.wxapi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PayButtonClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View view) {
        activity.click(view);
    }

    private WXPayEntryActivity activity;
    PayButtonClickListener(WXPayEntryActivity_ViewBinding binding, WXPayEntryActivity activity) {
        this.activity = activity;
    }
}
