/*
 * Click handler that opens NewsDetailActivity from the settings screen, putting the integer 1 into
 * the intent under the extra "type".
 */
package com.selnelor.app.main.mine.activity;

import android.content.Intent;
import android.view.View;

import com.selnelor.app.main.index.activity.NewsDetailActivity;

final class MySettingNewsListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingNewsListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("type", 1);

        activity.startActivity(intent);
    }
}
