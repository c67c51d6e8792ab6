/*
 * Handles ApplyActivity's next button. The ids are read from the activity at click time, so a
 * choice made after this listener was created is still seen.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selnelor.app.R;

/**
 * Opens the contact form for the chosen match item, or asks for a choice first.
 */
final class ApplyNextListener implements View.OnClickListener {
    private ApplyActivity activity;

    ApplyNextListener(ApplyActivity applyActivity) {
        this.activity = applyActivity;
    }

    @Override
    public final void onClick(View view) {
        // isEmpty is true for both null and "", and either one means no item has been chosen yet.
        if (TextUtils.isEmpty(activity.activityItemId)) {
            Toast.makeText(activity, R.string.match_choose_item, Toast.LENGTH_SHORT).show();
            return;
        }
        // ApplyActivity is not finished, so it stays on the stack under the form.
        Intent intent = new Intent(activity, AddContactActivity.class);
        intent.putExtra("article_id", activity.articleId);
        intent.putExtra("activity_item_id", activity.activityItemId);
        activity.startActivity(intent);
    }
}
