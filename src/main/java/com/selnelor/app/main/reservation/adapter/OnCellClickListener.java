/*
 * Callback for a tap on a price cell, given the clicked view and the cell's row and column.
 */
package com.selnelor.app.main.reservation.adapter;

import android.view.View;

public interface OnCellClickListener {
	void onCellClick(View view, int rowPosition, int colPosition);
}
