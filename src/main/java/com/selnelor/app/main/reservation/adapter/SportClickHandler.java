/*
 * Passes the tapped item view's Integer tag, the position set by SportAdapter, to the adapter's
 * click listener.
 */
package com.selnelor.app.main.reservation.adapter;

import android.view.View;

final class SportClickHandler implements View.OnClickListener {

	private SportAdapter adapter;

	SportClickHandler(SportAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.clickListener.onItemClick((int) v.getTag());
	}
}
