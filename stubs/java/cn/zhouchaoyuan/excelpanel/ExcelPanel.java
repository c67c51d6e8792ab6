/*
 * Stand-in for the ExcelPanel library's grid view (cn.zhouchaoyuan.excelpanel.ExcelPanel), which is
 * not served here. Written from the app's callers: fragment_subscrib inflates it and
 * SubscribSelectFragment hands it its adapter (a).
 *
 * A table of fixed-size cells: the top-left corner, a row of column titles, a column of row titles
 * and the body. The body scrolls both ways; the title row follows it sideways and the title column
 * follows it up and down. The adapter fills the four parts with its holders' views.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExcelPanel extends FrameLayout {
    /** Cell size in dp, the same for titles and body so they line up. */
    private static final int CELL_WIDTH_DP = 80;
    private static final int CELL_HEIGHT_DP = 44;

    final FrameLayout corner;
    final LinearLayout topRow;
    final LinearLayout leftColumn;
    /**
     * Cells are plain views in LinearLayouts inside scroll views, all made at once with no
     * recycling, unlike the library's panel, which lays them out in RecyclerViews.
     */
    final LinearLayout body;

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout all = new LinearLayout(context);
        all.setOrientation(LinearLayout.HORIZONTAL);
        addView(all, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Left part: the corner above the row titles.
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        all.addView(left, new LinearLayout.LayoutParams(cellWidth(), LayoutParams.MATCH_PARENT));
        corner = new FrameLayout(context);
        left.addView(corner, new LinearLayout.LayoutParams(cellWidth(), cellHeight()));
        FollowingScrollView leftScroll = new FollowingScrollView(context);
        leftScroll.setVerticalScrollBarEnabled(false);
        left.addView(leftScroll, new LinearLayout.LayoutParams(cellWidth(), 0, 1));
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftScroll.addView(leftColumn);

        // Right part: the column titles above the body, scrolling sideways together.
        HorizontalScrollView right = new HorizontalScrollView(context);
        all.addView(right, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        LinearLayout rightInner = new LinearLayout(context);
        rightInner.setOrientation(LinearLayout.VERTICAL);
        right.addView(rightInner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        topRow = new LinearLayout(context);
        rightInner.addView(topRow, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, cellHeight()));
        FollowingScrollView bodyScroll = new FollowingScrollView(context);
        rightInner.addView(bodyScroll, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        bodyScroll.addView(body);

        // The row titles and the body keep the same vertical offset.
        bodyScroll.follower = leftScroll;
        leftScroll.follower = bodyScroll;
    }

    /** Gives the adapter this panel to fill. */
    public void setAdapter(a adapter) {
        adapter.panel = this;
    }

    /** Layout params of one cell, title or body. */
    LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(cellWidth(), cellHeight());
    }

    private int cellWidth() {
        return (int) (CELL_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    private int cellHeight() {
        return (int) (CELL_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /** A vertical scroll view that moves another one to its own offset. */
    private static final class FollowingScrollView extends ScrollView {
        ScrollView follower;

        FollowingScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (follower != null) {
                follower.scrollTo(0, t);
            }
        }
    }
}
