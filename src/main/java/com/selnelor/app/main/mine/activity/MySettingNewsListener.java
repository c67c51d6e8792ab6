package com.selnelor.app.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selnelor.app.main.index.activity.NewsDetailActivity;

/**
 * Opens NewsDetailActivity with type 1.
 */
final class MySettingNewsListener implements View.OnClickListener {
    private MySettingActivity activity;

    MySettingNewsListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("type", 1);

        context.startActivity(intent);
    }
}
