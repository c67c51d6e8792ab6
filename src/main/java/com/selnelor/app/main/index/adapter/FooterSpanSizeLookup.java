/*
 * Makes the footer span the full width of a GridLayoutManager and leaves every other position to
 * the lookup that was installed before the wrapper.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.GridLayoutManager;

final class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private FooterWrapperAdapter owner;
    private GridLayoutManager manager;
    private GridLayoutManager.SpanSizeLookup lookup;

    FooterSpanSizeLookup(FooterWrapperAdapter footerWrapperAdapter, GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.owner = footerWrapperAdapter;
        this.manager = gridLayoutManager;
        this.lookup = spanSizeLookup;
    }

    @Override
    public final int getSpanSize(int position) {
        if (owner.isFooterPosition(position)) {
            // Returning the full span count, for example 3 in a three-column grid, puts the footer
            // on a row of its own.
            return manager.getSpanCount();
        } else {
            return lookup.getSpanSize(position);
        }
    }
}
