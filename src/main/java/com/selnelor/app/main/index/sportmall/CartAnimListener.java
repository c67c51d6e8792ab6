/*
 * Callback handed to the goods adapter: after an add to cart it refreshes the cart total and
 * badge, then flies a ball from the item's image to the cart icon.
 */
package com.selnelor.app.main.index.sportmall;

import android.widget.ImageView;

import com.selnelor.app.main.index.image.ImageCallback;

final class CartAnimListener implements ImageCallback {
    private SportMallActivity activity;

    CartAnimListener(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void show(ImageView img) {
        activity.refreshCart();
        activity.startAnim(img);
    }
}
