/*
 * Wraps an inflated placeholder row and caches no child views, since PlaceholderAdapter binds
 * nothing.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(PlaceholderAdapter adapter, View itemView) {
        super(itemView);
    }
}
