/*
 * Holds the text view of a row header, into which ScheduleAdapter writes the row entity's name.
 */
package com.selnelor.app.main.reservation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 行标题显示项
 */
final class RowTitleHolder extends RecyclerView.ViewHolder {

	public final TextView nameText;

	public RowTitleHolder(View itemView) {
		super(itemView);
		nameText = itemView.findViewById(R.id.text_content);
	}
}
