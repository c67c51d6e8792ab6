/*
 * Generic RecyclerView adapter that inflates the shared item_category_list layout for every row
 * and leaves holder creation to subclasses through createViewHolder. Binding hands each holder its
 * item and position through bind, and the selection listener is kept for subclasses to pass on to
 * their holders.
 */
package com.selnelor.app.main.index.sportmall.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.sportmall.OnPositionSelectedListener;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference and must be non-null, since getItemCount reads its size; changes show only
     * after the adapter is notified.
     */
    private List<T> items;
    protected OnPositionSelectedListener listener;

    public BaseListAdapter (Context context, List<T> items,
                            OnPositionSelectedListener listener) {

        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View rootView = inflater.inflate(R.layout.item_category_list, parent, false);

        return createViewHolder(rootView, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((BaseViewHolder) holder).bind(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type: every position returns 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Subclasses build a BaseViewHolder around the already inflated itemView.
     */
    protected abstract BaseViewHolder createViewHolder(View itemView, int viewType) ;
}
