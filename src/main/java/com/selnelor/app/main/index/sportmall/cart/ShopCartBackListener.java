/*
 * Finishes the cart activity when its toolbar back button is clicked, which closes the cart
 * screen.
 */
package com.selnelor.app.main.index.sportmall.cart;

import android.view.View;

/**
 * Toolbar back button; closes the cart.
 */
final class ShopCartBackListener implements View.OnClickListener {
    private ShopCartActivity activity;

    ShopCartBackListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
