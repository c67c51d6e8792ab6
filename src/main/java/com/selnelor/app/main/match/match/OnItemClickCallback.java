package com.selnelor.app.main.match.match;

/**
 * Row tap callback for MatchListAdapter, with the list position.
 */
public interface OnItemClickCallback {
    void onItemClick(int position);
}
