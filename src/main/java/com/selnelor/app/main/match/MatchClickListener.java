/*
 * Click handler for the tabs screen's floating button that opens the search screen through
 * ApiUtils, using the host activity held by the fragment.
 */
package com.selnelor.app.main.match;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

final class MatchClickListener implements View.OnClickListener {
    private MatchTabsFragment fragment;

    MatchClickListener(MatchTabsFragment matchTabsFragment){
        this.fragment = matchTabsFragment;
    }
    @Override
    public final void onClick(View v) {
        // fragment.activity is assigned in MatchTabsFragment.onActivityCreated. The value 2 is
        // passed through as given.
        ApiUtils.startSearchActivity(fragment.activity, 2);
    }
}
