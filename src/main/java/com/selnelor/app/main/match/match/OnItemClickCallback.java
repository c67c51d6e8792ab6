package com.selnelor.app.main.match.match;

/**
 * Row tap callback for MatchListAdapter; i is the list position.
 */
public interface OnItemClickCallback {
    void onItemClick(int i);
}
