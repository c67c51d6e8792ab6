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

    public NoScrollViewPager(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionevent) {
        return pagingEnabled && super.onInterceptTouchEvent(motionevent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent) {
        return pagingEnabled && super.onTouchEvent(motionevent);
    }

    public void setPagingEnabled(boolean flag) {
        pagingEnabled = flag;
    }
}
