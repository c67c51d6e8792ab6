/*
 * Supplies ViewPager pages from a prepared list of fragments, with tab titles taken from a
 * matching array.
 */
package com.selnelor.app.main.index.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        // The page count comes from titles, so fragments needs at least as many entries, or
        // getItem throws for the extra positions.
        return this.titles.length;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        // Each call gives the fragment a new empty Bundle, replacing any arguments it had before.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
