/*
 * Non-scrolling four-column grid for the home sports. The constructor always passes 4 and does not
 * use spanCount or fragment.
 */
package com.selnelor.app.main.index;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class SportGridLayoutManager extends GridLayoutManager {

    SportGridLayoutManager(IndexFragment fragment, Context activity, int spanCount) {
        super(activity, 4);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
