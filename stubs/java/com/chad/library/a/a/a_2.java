package com.chad.library.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the quick adapter library's multi-type adapter (not served by any registry): each
 * item (a com.chad.library.a.a.b.a) names its view type, each type has its own row layout, the
 * subclass binds an item into its row, and a row tap reports its position.
 */
public abstract class a_2 extends RecyclerView.Adapter<g> {
    /** The context of the list, set when the first row is made. */
    protected Context a;
    private final List data;
    private final SparseIntArray layouts = new SparseIntArray();
    private f itemClickListener;

    public a_2(List data) {
        this.data = data == null ? new ArrayList() : data;
    }

    /** Rows of this view type inflate this layout. */
    protected void a(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    /** Binds one item into its row. */
    protected abstract void a(g holder, Object item);

    public void setOnItemClickListener(f listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Only the data rows count here, unlike BaseQuickAdapter, which adds its header, footer,
        // empty and load-more rows to the count.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((com.chad.library.a.a.b.a) data.get(position)).a();
    }

    @Override
    public g onCreateViewHolder(ViewGroup parent, int viewType) {
        a = parent.getContext();
        View view = LayoutInflater.from(a).inflate(layouts.get(viewType), parent, false);
        final g holder = new g(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.a(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(g holder, int position) {
        a(holder, data.get(position));
    }
}
