/*
 * Builds one TicketListFragment page per ticket category for a ViewPager, with tab titles taken
 * from each category's name. getItem creates a fresh fragment and passes its category as a
 * Parcelable argument under the key entity.
 */
package com.selnelor.app.main.index.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.fragment.TicketListFragment;

import java.util.List;

public final class TicketCategoryPagerAdapter extends FragmentPagerAdapter {

    private List<TicketCateEntity.DataEntity.ListEntity> categories;

    public TicketCategoryPagerAdapter(FragmentManager fm, List<TicketCateEntity.DataEntity.ListEntity> list) {
        super(fm);
        this.categories = list;
    }

    @Override
    public int getCount() {
        // The category list must not be null; an empty list gives no pages.
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", categories.get(position));
        // Passing the category through arguments rather than a constructor keeps it available when
        // the system recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCat_name();
    }
}
