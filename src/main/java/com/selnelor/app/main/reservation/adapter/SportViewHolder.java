/*
 * Caches the sport image and name views of one grid item, so SportAdapter can fill them on each
 * bind without looking them up again.
 */
package com.selnelor.app.main.reservation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 运动项目显示项
 */
public final class SportViewHolder extends RecyclerView.ViewHolder {

	ImageView imageView;
	TextView nameText;

	public SportViewHolder(SportAdapter adapter, View itemView) {
		super(itemView);
		imageView = itemView.findViewById(R.id.image_sport);
		nameText = itemView.findViewById(R.id.text_sport);
	}
}
