/*
 * Linear layout manager for SportActivity that reports it cannot scroll vertically.
 */
package com.selnelor.app.main.index.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

final class SportLinearLayoutManager extends LinearLayoutManager {
    SportLinearLayoutManager(SportActivity sportActivity, Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        // Because this returns false, the RecyclerView never scrolls itself vertically.
        return false;
    }
}
