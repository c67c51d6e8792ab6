/*
 * Passes every change event of the wrapped adapter on to FooterWrapperAdapter unchanged, so the
 * wrapper's observers see the same positions. No shift is needed because the footer sits after all
 * wrapped items.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;

final class FooterDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * The wrapper that registered this observer in its own constructor.
     */
    private FooterWrapperAdapter owner;

    FooterDataObserver(FooterWrapperAdapter footerWrapperAdapter) {
        this.owner = footerWrapperAdapter;
    }

    @Override
    public final void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        owner.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        owner.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Inserted items land before the footer, and RecyclerView moves the footer down by
        // itemCount without a separate notification for it.
        owner.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // RecyclerView moves one item at a time (itemCount is 1), at the same positions here.
        owner.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        // Removed items likewise shift the footer up, without a separate notification.
        owner.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
