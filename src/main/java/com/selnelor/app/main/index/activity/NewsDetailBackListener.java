/*
 * Closes NewsDetailActivity when its back control is clicked, so the previous screen in the task
 * shows again.
 */
package com.selnelor.app.main.index.activity;

import android.view.View;

final class NewsDetailBackListener implements View.OnClickListener {
    private NewsDetailActivity activity;

    NewsDetailBackListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
