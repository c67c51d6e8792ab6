/*
 * Marks the holder that carries the footer, so FooterWrapperAdapter can tell it apart by its type.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

final class FooterViewHolder extends ViewHolder {
    FooterViewHolder(View view) {
        super(view);
    }
}
