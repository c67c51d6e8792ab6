/*
 * Forwards a click on a price cell to the adapter's cellClickListener, with the row and column
 * fixed when the cell was bound.
 */
package com.selnelor.app.main.reservation.adapter;

import android.view.View;

/**
 * 价格选定点击事件处理
 */
final class CellClickListener implements View.OnClickListener {

	private ScheduleAdapter adapter;
	private int row;
	private int col;

	CellClickListener(ScheduleAdapter adapter, int row, int col) {
		this.adapter = adapter;
		this.row = row;
		this.col = col;
	}

	@Override
	public void onClick(View v) {
		adapter.cellClickListener.onCellClick(v, row, col);
	}
}
