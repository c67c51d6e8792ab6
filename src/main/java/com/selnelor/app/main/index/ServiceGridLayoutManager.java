/*
 * Non-scrolling three-column grid for the home services. The constructor always passes 3 and does
 * not use spanCount or fragment.
 */
package com.selnelor.app.main.index;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class ServiceGridLayoutManager extends GridLayoutManager {

    ServiceGridLayoutManager(IndexFragment fragment, Context activity, int spanCount) {
        super(activity, 3);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
