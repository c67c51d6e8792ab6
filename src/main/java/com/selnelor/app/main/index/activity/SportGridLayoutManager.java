/*
 * Grid layout manager for SportActivity that turns off vertical scrolling.
 */
package com.selnelor.app.main.index.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class SportGridLayoutManager extends GridLayoutManager {
    SportGridLayoutManager(SportActivity sportActivity, Context context, int spanCount) {
        // The spanCount argument is not used, and the grid always has three columns.
        super(context, 3);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
