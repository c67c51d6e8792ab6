/*
 * A ScrollView that takes over vertical drags from its children once the finger has moved past the
 * system touch slop, while taps and smaller movements still reach them. The slop is read once at
 * construction. downY holds the ACTION_DOWN position for the MOVE checks that follow.
 */
package com.selnelor.app.main.index.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 解决ScrollView里面嵌套的RecyclerView滑动冲突
 */

public class RecyclerScrollView extends ScrollView {

    private int downY;
    private int touchSlop;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    private void setSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Compares raw screen Y values, so scrolling does not move the reference point,
                // and horizontal movement is ignored. With a slop of 16 px, a move from 500 to 520
                // is intercepted but a move from 500 to 510 is not.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(e);
    }
}
