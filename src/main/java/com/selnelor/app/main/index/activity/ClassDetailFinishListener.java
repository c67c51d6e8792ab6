/*
 * Click handler that finishes the ClassDetailActivity it was built with, which closes the class
 * detail screen.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class ClassDetailFinishListener implements View.OnClickListener {
    private ClassDetailActivity activity;

    ClassDetailFinishListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
