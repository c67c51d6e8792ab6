/*
 * Keyboard action handler for the search box. On the IME search action it hides the soft keyboard
 * and then runs the same trimmed search as the search button.
 */
package com.selnelor.app.main.index.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden through the window token of the focused view before the
            // search starts.
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.searchContent(activity.searchEdit.getText().toString().trim());
        }
        // Returning false leaves every action unconsumed, including search, so the editor's
        // default handling still runs.
        return false;
    }
}
