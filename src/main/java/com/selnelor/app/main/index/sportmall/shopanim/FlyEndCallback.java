package com.selnelor.app.main.index.sportmall.shopanim;

/**
 * Called when the cart ball has landed on the cart icon.
 */
public interface FlyEndCallback {

    /**
     * Runs after the ball has been removed from the window.
     */
    void onFlyEnd();
}
