/*
 * Shows the available sports as a four-column grid and opens the reservation screen for the one
 * tapped. onCreateView builds the grid. Each time the page becomes visible to the user, the sport
 * list is requested with this fragment as callback. onResponse then installs a SportAdapter whose
 * click listener carries the same response entity. Failures are only printed.
 */
package com.selnelor.app.main.reservation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.SportListEntity;
import com.selnelor.app.main.reservation.adapter.SportAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

/**
 * 场馆预约主界面，以网格显示运动项目
 */
public final class ReservationFragment extends Fragment implements ResponseCallback {

	/**
	 * Taken from getActivity() in onCreateView and used to build the layout manager.
	 */
	private Activity activity;
	private RecyclerView recyclerView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_reservation, container, false);
		recyclerView = view.findViewById(R.id.id_rv_sports);
		// Four sports per row.
		GridLayoutManager mgr = new GridLayoutManager(activity, 4);
		float density = ApiUtils.getDensity();
		// Passes 10 dp converted to pixels to BottomSpaceDecoration; a density of 3.0 gives 30.
		recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (density * 10f)));
		// With nested scrolling off, an enclosing scrolling parent handles the scroll instead of
		// the grid.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(mgr);
		return view;
	}

	/**
	 * The request is sent every time the page turns visible, so the sport list is reloaded on each
	 * show.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			ReservationRequest.getInstance().loadSports(this, "sports");
		}
	}

	/**
	 * Always returns false and does nothing with the raw response text.
	 */
	@Override
	public boolean dispatchResult(String response) {
		return false;
	}

	@Override
	public void onResponse(Parcelable parcelable, int statusCode, boolean fromNetwork, Object body) {
		// Only responses whose status code matches the sports endpoint are handled. Within them,
		// only an entity code of 0 installs an adapter; any other code leaves the grid unchanged.
		if (statusCode == ApiEndpoint.sports.getCode()) {
			SportListEntity entity = (SportListEntity) parcelable;
			if (entity.getCode() == 0) {
				// The whole entity goes to SportItemListener so a click position can be mapped
				// back to that sport's name and id.
				SportAdapter adapter = new SportAdapter(getActivity(), entity.getData().getList(),
						new SportItemListener(this, entity));
				recyclerView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onFail(Exception exception) {
		exception.printStackTrace();
	}
}
