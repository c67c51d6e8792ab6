/*
 * Click handler that closes the class list screen by calling finish on the MyClassListActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyClassListCloseListener implements View.OnClickListener {
    private MyClassListActivity activity;

    MyClassListCloseListener(MyClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
