/*
 * Callback the list adapters use to report the index of a tapped row.
 */
package com.selnelor.app.main.index.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
