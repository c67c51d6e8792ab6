/*
 * Shows one day's stadiums as an inner set of tabs. onCreate reads "time" and "id" from the
 * arguments and asks ReservationRequest for the stadium list. onCreateView inflates the tab layout
 * and pager and links them while the pager still has no adapter. onResponse gives the pager a
 * ReservationPagerAdapter when the stadium reply carries code 0.
 */
package com.selnelor.app.main.reservation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.ReservationEntity;
import com.selnelor.app.main.reservation.ReservationRequest;
import com.selnelor.app.main.reservation.adapter.ReservationPagerAdapter;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public final class ReservationTabFragment extends Fragment implements ResponseCallback {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String time;
    private String sportId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            time = getArguments().getString("time");
            sportId = getArguments().getString("id");
        }
        // The request starts in onCreate, so sportId and time are null when no arguments were
        // set. A reply can arrive before onCreateView has assigned viewPager.
        ReservationRequest.getInstance().loadStadiums(this, sportId, time, "stadium");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reserv_tab, container, false);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        // Fixed mode makes the stadium tabs share the width. The pager gets its adapter only
        // later, in onResponse.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Returns false for every result string.
     */
    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    /**
     * Only replies whose code matches the stadium endpoint are handled. A nonzero code inside the
     * entity leaves the pager as it was.
     */
    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.stadium.getCode()) {
            ReservationEntity stadiums = (ReservationEntity) entity;
            if (stadiums.getCode() == 0)
            {
                ReservationPagerAdapter pagerAdapter=new ReservationPagerAdapter(getChildFragmentManager(),stadiums.getData().getList());
                viewPager.setAdapter(pagerAdapter);
            }
        }

    }

    /**
     * Failures are only printed, and the pager stays without an adapter.
     */
    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }
}
