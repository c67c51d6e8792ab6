package com.selnelor.app.main.index.sportmall.shopanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Flies a ball image over the activity's window from one window position to another (x evenly,
 * y speeding up, so it falls in an arc), then removes it and tells the listener.
 */
public final class CartFlyAnimator {

    /**
     * In milliseconds, shared by both axes.
     */
    private static final long DURATION = 800;

    private FlyEndCallback listener;

    /** Read when a flight ends, so it may be set after startFly. */
    public void setListener(FlyEndCallback listener) {
        this.listener = listener;
    }

    /**
     * startXY and endXY are {x, y} window positions. The ball must have no parent, because it is
     * added to the decor view here.
     */
    public void startFly(Activity activity, final ImageView ball, int[] startXY, int[] endXY) {
        // The decor view starts at the window's origin, so window coordinates are its own.
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(ball, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ObjectAnimator x = ObjectAnimator.ofFloat(ball, "translationX", startXY[0], endXY[0]);
        x.setInterpolator(new LinearInterpolator());
        ObjectAnimator y = ObjectAnimator.ofFloat(ball, "translationY", startXY[1], endXY[1]);
        y.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the animation is cancelled. The ball is always removed from the
                // window before the listener is told.
                decor.removeView(ball);
                if (listener != null) {
                    listener.onFlyEnd();
                }
            }
        });
        set.start();
    }
}
