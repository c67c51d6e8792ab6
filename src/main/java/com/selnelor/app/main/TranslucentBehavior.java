/*
 * Coordinator behavior that fades a toolbar's background from transparent to a fixed RGB colour as
 * nested scrolling moves content. It keeps a running total of vertical scroll and uses it to set
 * the colour's alpha, which grows until the total reaches the toolbar's bottom edge and then stays
 * opaque.
 */
package com.selnelor.app.main;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.selnelor.app.R;
import com.selnelor.app.core.ui.color.RgbValue;

public class TranslucentBehavior extends CoordinatorLayout.Behavior {

    private final RgbValue color = RgbValue.of(0xFF, 0x7C, 0x02);

    /**
     * Running sum of every dy seen. It is never reset or clamped, so it goes negative when content
     * scrolls back far enough.
     */
    private int scrolledDistance = 0;

    /**
     * The two-argument constructor lets the behavior be named in layout XML.
     */
    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts every nested scroll on any axis, so horizontal scrolls also reach
        // onNestedPreScroll, carrying their dy.
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // The cast assumes the behavior is attached to a Toolbar; any other child throws
        // ClassCastException.
        Toolbar toolbar = (Toolbar) child;
        super.onNestedPreScroll(coordinatorLayout, toolbar, target, dx, dy, consumed);
        // fade the toolbar in while scrolling across its height
        scrolledDistance += dy;
        int bottom = toolbar.getBottom();
        // When the total is zero or below, neither branch runs and the last colour set stays.
        if (scrolledDistance > 0 && scrolledDistance <= bottom) {
            // Example: bottom 200 and a total of 50 give alpha 0.25, so the alpha byte is (int)
            // 63.75 = 63.
            float alpha = scrolledDistance / (float) bottom;
            toolbar.setBackgroundColor(Color.argb((int) (255 * alpha), color.red(), color.green(), color.blue()));
        } else if (scrolledDistance > bottom) {
            // fully opaque once scrolled past the toolbar
            toolbar.setBackgroundColor(Color.rgb(color.red(), color.green(), color.blue()));
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // CoordinatorLayout lays this child out after the sport_list view and treats it as
        // dependent on that view.
        return dependency.getId() == R.id.sport_list;
    }
}
