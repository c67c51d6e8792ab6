/*
 * A ViewPager whose touch paging can be switched off. While pagingEnabled is false, both touch
 * hooks return false without calling ViewPager, so drags are neither taken from children nor
 * turned into page moves. setCurrentItem is not overridden and still changes pages, and paging
 * starts enabled.
 */
package com.selnelor.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean pagingEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
        pagingEnabled = true;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
