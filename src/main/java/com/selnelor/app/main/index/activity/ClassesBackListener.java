/*
 * Closes ClassesActivity when its back control is clicked, returning to the previous screen in the
 * task.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class ClassesBackListener implements View.OnClickListener {
    private ClassesActivity activity;

    ClassesBackListener(ClassesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
