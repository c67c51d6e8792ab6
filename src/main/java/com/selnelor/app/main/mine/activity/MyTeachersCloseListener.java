/*
 * Click handler that closes the teachers screen by calling finish on the MyTeachersActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyTeachersCloseListener implements View.OnClickListener {
    private MyTeachersActivity activity;

    MyTeachersCloseListener(MyTeachersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
