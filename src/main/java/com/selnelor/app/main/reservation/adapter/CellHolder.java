/*
 * Holds the single text view of a price cell, which shows either the price or the sold mark for
 * one row and column.
 */
package com.selnelor.app.main.reservation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

final class CellHolder extends RecyclerView.ViewHolder {

	public final TextView priceText;

	public CellHolder(View itemView) {
		super(itemView);
		priceText = itemView.findViewById(R.id.text_content);
	}
}
