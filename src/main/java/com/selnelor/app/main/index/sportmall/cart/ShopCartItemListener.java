/*
 * Turns a click on one of a row's three buttons into a call on ShopCartActivity for the row
 * position given at bind time. Minus and plus change the count by one step either way, and delete
 * removes the row. Clicks from views with other ids do nothing.
 */
package com.selnelor.app.main.index.sportmall.cart;

import android.view.View;

import com.selnelor.app.R;

/**
 * The minus, plus and delete buttons of one cart row.
 */
final class ShopCartItemListener implements View.OnClickListener {
    private ShopCartActivity activity;
    private int position;

    ShopCartItemListener(ShopCartActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cart_minus:
                activity.changeCount(position, -1);
                break;
            case R.id.tv_cart_plus:
                activity.changeCount(position, 1);
                break;
            case R.id.tv_cart_delete:
                activity.removeItem(position);
                break;
        }
    }
}
