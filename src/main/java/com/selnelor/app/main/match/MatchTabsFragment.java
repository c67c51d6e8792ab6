/*
 * Hosts a two-page ViewPager with a TabLayout and a floating button. onCreateView inflates the
 * layout, builds the match list page and the description page, and hands them to a TabPagerAdapter
 * on the child fragment manager. The tab titles come from a string array resource. The button's
 * click listener reads the activity field, which is filled in later by onActivityCreated.
 */
package com.selnelor.app.main.match;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.TabPagerAdapter;
import com.selnelor.app.main.match.description.DescriptionFragment;
import com.selnelor.app.main.match.match.MatchListFragment;

import java.util.ArrayList;

public final class MatchTabsFragment extends Fragment {
    /**
     * Package-private so MatchClickListener can read it. It stays null until onActivityCreated has
     * run.
     */
    Activity activity;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AppCompatImageView actionButton;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_tabs, container, false);
        tabLayout = view.findViewById(R.id.match_tabs);
        viewPager = view.findViewById(R.id.match_viewpager);
        actionButton = view.findViewById(R.id.fab);
        actionButton.setOnClickListener(new MatchClickListener(this));
        // Titles are matched to the fragments list by position, so this array must list the match
        // list title first and the description title second.
        String[] titles = getResources().getStringArray(R.array.match_title);
        Fragment matchListFragment = new MatchListFragment();
        Fragment descripeFragment = new DescriptionFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(matchListFragment);
        fragments.add(descripeFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Builds one tab per adapter page and keeps tab selection and swiping in sync.
        tabLayout.setupWithViewPager(viewPager);

        return view;

    }
}
