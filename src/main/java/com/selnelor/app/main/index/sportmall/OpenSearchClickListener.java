/*
 * Click handler that opens the search screen through ApiUtils, starting from the SportMallActivity
 * it was built with.
 */
package com.selnelor.app.main.index.sportmall;

import android.view.View;

import com.selnelor.app.network.ApiUtils;

/**
 * The search bar opens the search screen with mode 1.
 */
final class OpenSearchClickListener implements View.OnClickListener {
    private SportMallActivity activity;

    OpenSearchClickListener(SportMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApiUtils.startSearchActivity(activity, 1);
    }
}
