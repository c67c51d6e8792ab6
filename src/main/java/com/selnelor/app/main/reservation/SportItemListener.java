/*
 * Turns a tap on a sport grid item into a launch of ReservationActivity, passing the tapped
 * sport's name under title and its id under id.
 */
package com.selnelor.app.main.reservation;

import android.content.Intent;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.SportListEntity;
import com.selnelor.app.main.reservation.activity.ReservationActivity;

final class SportItemListener implements OnItemClickListener {

	private ReservationFragment fragment;
	private SportListEntity entity;

	SportItemListener(ReservationFragment fragment, SportListEntity entity) {
		this.fragment = fragment;
		this.entity = entity;
	}

	/**
	 * position must index the entity's list, which is the same list SportAdapter shows.
	 */
	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(fragment.getContext(), ReservationActivity.class);
		intent.putExtra("title", entity.getData().getList().get(position).getSport_name());
		intent.putExtra("id", entity.getData().getList().get(position).getSport_id());
		fragment.getActivity().startActivity(intent);
	}
}
