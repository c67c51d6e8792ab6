/*
 * Holds the text view of a column header, into which ScheduleAdapter writes the column entity's
 * time.
 */
package com.selnelor.app.main.reservation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 列标题显示项
 */
final class ColTitleHolder extends RecyclerView.ViewHolder {

	public final TextView timeText;

	public ColTitleHolder(View itemView) {
		super(itemView);
		timeText = itemView.findViewById(R.id.text_content);
	}
}
