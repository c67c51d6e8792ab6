/*
 * Lays children out in rows that wrap, like words in a paragraph. onMeasure measures each child at
 * its own wanted size and places it 8 px after the earlier children of the current row. When the
 * child's right edge would pass the width minus the right padding, it starts a new row instead.
 * The resulting rectangles are stored per child in a Hashtable, and onLayout only copies them onto
 * the children, so a measure pass must come before layout. The measured height is the bottom of
 * the last row.
 */
package com.selnelor.app.main.reservation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class MyLinearLayout extends LinearLayout {

    /**
     * Keyed by child view; each onMeasure pass replaces the entry for every child it visits, and
     * onLayout reads it back.
     */
    private Hashtable childBounds;
    /**
     * Scratch values for the child being placed in onMeasure; after the loop, bottom holds the
     * height that gets reported.
     */
    private int left;
    private int right;
    private int top;
    private int bottom;

    public MyLinearLayout(Context context) {
        super(context);
        childBounds = new Hashtable();
    }

    public MyLinearLayout(Context context, int i, int j) {
        super(context);
        childBounds = new Hashtable();
    }

    public MyLinearLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        childBounds = new Hashtable();
    }

    // Left edge of the child at index when count children of the same row come before it
    private int getLeftOffset(int count, int index) {
        // The recursion adds the measured width of each earlier child in the row plus an 8 px gap,
        // starting from the left padding. For example, with padding 10 and children 3 and 4 at 40
        // and 60 wide, getLeftOffset(2, 5) = 8 + (8 + 10 + 40) + 60 = 126. Its depth equals the
        // number of earlier children in the row.
        return count <= 0 ? getPaddingLeft() : 8 + getLeftOffset(count - 1, index - 1) + getChildAt(index - 1).getMeasuredWidth();
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params get 0 by 0 params; onMeasure ignores them and
        // measures each child unconstrained.
        return new android.widget.LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b arguments are not used; every position comes from the map filled in
        // onMeasure.
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            ChildBounds childbounds = (ChildBounds) childBounds.get(view);
            if (childbounds != null) {
                view.layout(childbounds.left, childbounds.top, childbounds.right, childbounds.bottom);
            } else {
                // A child with no stored bounds is only logged, and it is not positioned in this
                // pass.
                Log.i("MyLinearLayout", "error !");
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int childCount;
        int rowWidth;
        int index;
        int previousTop;
        int rowStart;
        int rowHeight;
        // Only the size of the width spec is used, whatever its mode. The height spec is ignored,
        // because the height comes from the rows.
        width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        childCount = getChildCount();
        left = 0;
        right = 0;
        // The first row's top starts at 5, and each child sits 3 below its row's top, so first-row
        // children start at y = 8.
        top = 5;
        bottom = 0;
        rowWidth = 0;
        index = 0;
        previousTop = 0;
        rowStart = 0;
        rowHeight = 0;
        // Children are placed left to right and wrap to a new row once the width is used up
        while (index < childCount) {
            View view = getChildAt(index);
            // A spec of 0 is UNSPECIFIED with size 0 in both directions, so the child reports its
            // own wanted size, not one limited by this layout.
            view.measure(0, 0);
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            int newRowWidth = rowWidth + childWidth;
            ChildBounds childbounds = new ChildBounds(this, (byte) 0);
            left = getLeftOffset(index - rowStart, index);
            right = left + view.getMeasuredWidth();
            // For example, with width 300 and right padding 10, a child ending at 320 exceeds 290
            // and moves to a new row at the left padding.
            if (right > width - getPaddingRight()) {
                // The new row starts 5 below the previous row's top plus its tallest child. A row
                // at top 5 with a tallest child of 40 puts the next row at 50.
                top = previousTop + rowHeight + 5;
                rowStart = index;
                newRowWidth = childWidth;
                left = getPaddingLeft();
                right = left + view.getMeasuredWidth();
                rowHeight = 0;
            }
            // The tallest child so far in this row gives the row's height and bottom
            rowHeight = Math.max(rowHeight, childHeight);
            bottom = top + 3 + rowHeight;
            previousTop = top;
            childbounds.left = left;
            // Each child keeps its own height from the row top plus 3, so shorter children line up
            // at the top of the row.
            childbounds.top = top + 3;
            childbounds.right = right;
            childbounds.bottom = top + 3 + childHeight;
            childBounds.put(view, childbounds);
            index++;
            rowWidth = newRowWidth;
        }
        // With no children, bottom stays 0 and the layout measures 0 high; the bottom padding is
        // not added.
        setMeasuredDimension(width, bottom);
    }
}
