/*
 * Callback for a tapped news row, given the position the row had when it was bound.
 */
package com.selnelor.app.main.index.adapter;

public interface NewsItemListener {
    void onItemClick(int position);
}
