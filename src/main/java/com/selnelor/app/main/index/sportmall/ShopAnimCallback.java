/*
 * Forwards the end of the fly animation to refreshCart on the SportMallActivity it was built with,
 * so the cart is refreshed only after the animation finishes.
 */
package com.selnelor.app.main.index.sportmall;

import com.selnelor.app.main.index.sportmall.shopanim.FlyEndCallback;

/**
 * 动画执行之后回调
 */
final class ShopAnimCallback implements FlyEndCallback {

    private SportMallActivity activity;

    ShopAnimCallback(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFlyEnd() {
        activity.refreshCart();
    }
}
