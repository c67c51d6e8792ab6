/*
 * Creates one ReservationTabFragment page per label. Each page gets the time at that index and the
 * shared sport id as arguments, and the label as tab title. Times and labels are read at the same
 * index, so times needs at least as many entries as labels. A null times list gives no pages.
 */
package com.selnelor.app.main.reservation.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selnelor.app.main.reservation.fragment.ReservationTabFragment;

import java.util.List;

public final class TimePagerAdapter extends FragmentStatePagerAdapter {

	private List<String> times;
	private List<String> labels;
	private String sportId;

	public TimePagerAdapter(FragmentManager fm, List<String> times, List<String> labels, String sportId) {
		super(fm);
		this.sportId = sportId;
		this.times = times;
		this.labels = labels;
	}

	@Override
	public int getCount() {
		if (times == null) {
			return 0;
		}
		return labels.size();
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new ReservationTabFragment();
		Bundle bundle = new Bundle();
		// For example, position 2 passes times.get(2) along with the same sportId every page
		// receives.
		bundle.putString("time", times.get(position));
		bundle.putString("id", sportId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return labels.get(position);
	}
}
