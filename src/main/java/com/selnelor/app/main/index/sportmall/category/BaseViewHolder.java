/*
 * Base row holder that keeps the selection listener and makes a click anywhere on the row report
 * the holder's adapter position; subclasses implement bind to fill the row.
 */
package com.selnelor.app.main.index.sportmall.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selnelor.app.main.index.sportmall.OnPositionSelectedListener;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected OnPositionSelectedListener listener;

    public BaseViewHolder(View itemView, OnPositionSelectedListener listener) {
        super(itemView);

        this.listener = listener;

        itemView.setOnClickListener(new BaseViewHolderClickListener(this));
    }

    public abstract void bind(T item, int position);
}
