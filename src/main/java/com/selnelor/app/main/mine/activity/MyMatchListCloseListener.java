/*
 * Click handler that closes the match list screen by calling finish on the MyMatchListActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyMatchListCloseListener implements View.OnClickListener {
    private MyMatchListActivity activity;

    MyMatchListCloseListener(MyMatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
