/*
 * Callback for a chosen list position, used by the category rows.
 */
package com.selnelor.app.main.index.sportmall;

public interface OnPositionSelectedListener {

    void onPositionSelected(int position);
}
