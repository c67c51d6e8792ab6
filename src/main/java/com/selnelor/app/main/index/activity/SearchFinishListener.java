/*
 * Click handler that finishes the SearchActivity it was built with, which closes the search
 * screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class SearchFinishListener implements View.OnClickListener {
    private SearchActivity activity;

    SearchFinishListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
