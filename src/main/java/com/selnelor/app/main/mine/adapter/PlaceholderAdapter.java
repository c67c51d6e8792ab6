/*
 * Fills a RecyclerView with a fixed number of list_item_placeholder rows that carry no data, so
 * the bind step has nothing to set.
 */
package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;

public final class PlaceholderAdapter extends RecyclerView.Adapter {

    private Context context;

    public PlaceholderAdapter(Context context) {
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_placeholder, parent,
                false);
        return new PlaceholderViewHolder(this, view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override public int getItemCount() {
        // Constant, so the list always has 9 rows regardless of context or data, and notifying
        // changes cannot alter the count.
        return 9;
    }
}
