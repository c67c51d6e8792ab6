/*
 * Click handler that closes the tickets screen by calling finish on the MyTicketsActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyTicketsBackListener implements View.OnClickListener {
    private MyTicketsActivity activity;

    MyTicketsBackListener(MyTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
