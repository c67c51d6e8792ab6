/*
 * Runs a search on SearchActivity as the user types; the before and after callbacks only log.
 */
package com.selnelor.app.main.index.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

final class SearchTextWatcher implements TextWatcher {
    private SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Log.e("search", "afterTextChanged");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e("search", "beforeTextChanged");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text must be longer than three characters: "abc" is skipped, while " abcd "
        // searches for "abcd". Every later change that still passes the check fires another
        // search.
        if (s.toString().trim().length() > 3) {
            activity.loadSearchList(s.toString().trim());
        }

        Log.e("search", "onTextChanged");
    }
}
