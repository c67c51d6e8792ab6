/*
 * Row click handler that reports the holder's adapter position, read at click time, to its
 * listener; that value can be -1 (NO_POSITION) while the adapter is updating.
 */
package com.selnelor.app.main.index.sportmall.category;

import android.view.View;

final class BaseViewHolderClickListener implements View.OnClickListener {

    private BaseViewHolder holder;

    BaseViewHolderClickListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onPositionSelected(holder.getAdapterPosition());
    }
}
