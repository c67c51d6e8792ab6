/*
 * Gives one SubscribSelectFragment page per list entity, passing that entity as the parcelable
 * argument entity and using its name as the tab title. A null list yields no pages. Being a
 * FragmentStatePagerAdapter, it can destroy off-screen pages and rebuild them later through
 * getItem.
 */
package com.selnelor.app.main.reservation.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selnelor.app.main.index.entity.ReservationEntity;
import com.selnelor.app.main.reservation.fragment.SubscribSelectFragment;

import java.util.List;

/**
 * 场馆界面显示切换分页
 */
public final class ReservationPagerAdapter extends FragmentStatePagerAdapter {

	public ReservationPagerAdapter(FragmentManager fm, List<ReservationEntity.DataEntity.ListEntity> entities) {
		super(fm);
		this.entities = entities;
	}

	private List<ReservationEntity.DataEntity.ListEntity> entities;

	@Override
	public int getCount() {
		return entities == null ? 0 : entities.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Builds a new fragment on every call; its data comes only from the arguments, so a page
		// rebuilt from saved state gets the same entity back.
		Fragment fragment = new SubscribSelectFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("entity", entities.get(position));
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return entities.get(position).getName();
	}
}
