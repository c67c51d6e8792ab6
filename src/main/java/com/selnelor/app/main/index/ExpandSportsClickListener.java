/*
 * Wired to the footer that the fragment adds when the index reply holds more than eight sports.
 * The two lists are the subList views the fragment cut from that reply, and the adapter is the
 * footer wrapper around the sport adapter.
 */
package com.selnelor.app.main.index;

import android.view.View;

import com.selnelor.app.main.index.adapter.FooterWrapperAdapter;

import java.util.List;

/**
 * One-shot expand: appends the hidden sports to the visible list and removes the footer.
 */
final class ExpandSportsClickListener implements View.OnClickListener {

    private IndexFragment fragment;
    private List visibleItems;
    private List hiddenItems;
    private FooterWrapperAdapter adapter;

    ExpandSportsClickListener(IndexFragment fragment, List visibleItems, List hiddenItems,
                                     FooterWrapperAdapter adapter) {
        this.fragment = fragment;
        this.visibleItems = visibleItems;
        this.hiddenItems = hiddenItems;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        fragment.sportAdapter.notifyDataSetChanged();
        visibleItems.addAll(hiddenItems);
        // This notify comes after the append, so it is the one that shows the added sports.
        fragment.sportAdapter.notifyDataSetChanged();
        // With the footer removed, it is no longer shown and cannot be tapped again.
        adapter.setFooterView(null);
    }
}
