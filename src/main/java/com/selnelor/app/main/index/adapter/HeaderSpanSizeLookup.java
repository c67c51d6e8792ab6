package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives the extra view the full span count and defers every other position to the grid's previous
 * lookup.
 */
final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private HeaderWrapperAdapter owner;
    private GridLayoutManager manager;
    private GridLayoutManager.SpanSizeLookup lookup;

    HeaderSpanSizeLookup(HeaderWrapperAdapter headerWrapperAdapter, GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.owner = headerWrapperAdapter;
        this.manager = gridLayoutManager;
        this.lookup = spanSizeLookup;
    }

    @Override
    public final int getSpanSize(int position) {
        if (owner.isHeaderPosition(position)) {
            // The full span count puts the extra view on a row of its own.
            return manager.getSpanCount();
        } else {
            return lookup.getSpanSize(position);
        }
    }
}
