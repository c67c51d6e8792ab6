/*
 * Search-button handler that passes the edit box text, trimmed, to SearchActivity.searchContent.
 * An all-blank query therefore arrives as an empty string.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class SearchButtonListener implements View.OnClickListener {
    private SearchActivity activity;

    SearchButtonListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchContent(activity.searchEdit.getText().toString().trim());
    }
}
