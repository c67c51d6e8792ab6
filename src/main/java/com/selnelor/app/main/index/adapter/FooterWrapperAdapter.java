/*
 * Wraps another RecyclerView adapter and adds one extra view after its items. Creation, binding,
 * ids, view types and lifecycle callbacks for every other position go to the wrapped adapter. The
 * footer takes position getWrappedItemCount() whenever footerView is set, and a FooterDataObserver
 * relays the wrapped adapter's change events. At bind time the footer view is moved into a generic
 * holder, and on a grid the span lookup is replaced so the footer fills a row. The layout manager
 * captured in onAttachedToRecyclerView decides which layout params the footer gets.
 */
package com.selnelor.app.main.index.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.LayoutManager;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;

import com.selnelor.app.R;

import java.util.List;

/**
 * Adapter 包装类，在被包装列表的末尾额外显示一个视图
 */
public final class FooterWrapperAdapter extends Adapter<ViewHolder> {

    /**
     * Its item positions are used as they are; only the one slot past its end belongs to the
     * footer.
     */
    private Adapter wrappedAdapter;
    /**
     * Null means there is no footer. A single view instance is moved into whichever holder binds
     * the footer position.
     */
    private View footerView;
    private LayoutManager layoutManager;

    public FooterWrapperAdapter(@NonNull Adapter adapter) {
        wrappedAdapter = adapter;
        // Registering here means the wrapper hears about every wrapped change from the moment it
        // is created.
        wrappedAdapter.registerAdapterDataObserver(new FooterDataObserver(this));
        // Stable ids mirror the wrapped adapter's setting; the footer gets its own fixed id in
        // getItemId.
        setHasStableIds(adapter.hasStableIds());
    }

    private int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    private void bindFooter(FooterViewHolder footerViewHolder, int position) {
        LayoutParams params;
        ViewGroup holderView = (ViewGroup) footerViewHolder.itemView;

        // A footer holder bound at any other position is left untouched.
        if (isFooterPosition(position)) {
            View view = footerView;
            ViewParent viewParent = view.getParent();
            // A view can have only one parent, so the footer is detached from the holder that last
            // showed it before it is added here.
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(view);
            }
            // Clearing first leaves the holder's container with exactly one child, the footer.
            holderView.removeAllViews();
            holderView.addView(view);

            // Staggered grids need their own params type with full span set, so the footer
            // stretches across every column.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // If the footer has no params of its own, it fills the width and wraps its height.
                // Otherwise its width and height are copied, so a view sized 200 by WRAP_CONTENT
                // keeps those values.
                if (view.getLayoutParams() == null) {
                    params = new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                } else {
                    params = new StaggeredGridLayoutManager.LayoutParams(
                            view.getLayoutParams().width, view.getLayoutParams().height);
                }
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            } else {
                if (view.getLayoutParams() == null) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                } else {
                    params = new LayoutParams(
                            view.getLayoutParams().width, view.getLayoutParams().height);
                }
            }

            // The params go on the holder's item view rather than the footer, because the item
            // view is the RecyclerView's direct child.
            footerViewHolder.itemView.setLayoutParams(params);
        }
    }

    public void setFooterView(@Nullable View footerView) {
        // Passing the same view again does nothing; otherwise a single notification at the footer
        // slot describes the change.
        if (this.footerView != footerView) {
            boolean hadFooter = this.footerView != null;

            this.footerView = footerView;
            // With 5 wrapped items the footer slot is 5. Clearing the footer notifies a removal at
            // 5, replacing it notifies a change at 5, and adding one where there was none notifies
            // an insertion at 5.
            if (footerView == null) {
                notifyItemRemoved(getWrappedItemCount());
            } else if (hadFooter) {
                notifyItemChanged(getWrappedItemCount());
            } else {
                notifyItemInserted(getWrappedItemCount());
            }
        }
    }

    public boolean isFooterPosition(int position) {
        // With 5 wrapped items and a footer set, only position 5 is the footer; with no footer, no
        // position is.
        return footerView != null && position == getWrappedItemCount();
    }

    @Override
    public int getItemCount() {
        final int itemCount = wrappedAdapter.getItemCount();
        return itemCount + (footerView != null ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        if (isFooterPosition(position)) {
            // A fixed id for the footer slot. It stays distinct only as long as the wrapped
            // adapter does not return the same value.
            return Long.MIN_VALUE + 1;
        } else {
            return wrappedAdapter.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // The footer's view type is Integer.MIN_VALUE + 1. onCreateViewHolder maps both this
            // value and Integer.MIN_VALUE to a FooterViewHolder.
            return Integer.MIN_VALUE + 1;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored for bindFooter, which needs it to pick the layout params type.
        layoutManager = recyclerView.getLayoutManager();
        // The previous lookup is kept and wrapped, so non-footer positions still get the spans it
        // gave them.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this, gridLayoutManager, originalSpanSizeLookup));
        }
        // Forwarded so the wrapped adapter can run its own attach logic.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Dispatch is by holder type, not position, so only FooterViewHolder instances reach
        // bindFooter.
        if (holder instanceof FooterViewHolder) {
            bindFooter(((FooterViewHolder) holder), position);
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterViewHolder) {
            // Payloads are ignored for the footer, which is always rebound in full.
            bindFooter(((FooterViewHolder) holder), position);
        } else {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer holders are inflated from a fixed layout whose root must be a ViewGroup, because
        // bindFooter casts it and adds the footer view inside.
        if (viewType == Integer.MIN_VALUE || viewType == Integer.MIN_VALUE + 1) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_header, parent, false));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            // Footer holders get the base Adapter's default answer; for wrapped holders, the
            // wrapped adapter decides whether a holder in a transient state may be recycled.
            return super.onFailedToRecycleView(holder);
        } else {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Footer holders have no counterpart in the wrapped adapter, so window and recycle
        // callbacks for them stop here.
        if (holder instanceof FooterViewHolder) {
            return;
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        } else {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // A recycled footer holder keeps the footer view inside it; the next footer bind detaches
        // the view from there.
        if (holder instanceof FooterViewHolder) {
            return;
        } else {
            wrappedAdapter.onViewRecycled(holder);
        }
    }
}
