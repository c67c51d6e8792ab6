/*
 * Opens the apply screen for the article shown in MatchDetailActivity when a login token is
 * stored, and sends the user to the login screen when it is not.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.network.ApiUtils;

final class ApplyNavListener implements View.OnClickListener {
    private MatchDetailActivity activity;

    ApplyNavListener(MatchDetailActivity matchDetailActivity) {
        this.activity = matchDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // An empty or null stored token counts as logged out, and the early return keeps
        // ApplyActivity from opening without one.
        if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            ApiUtils.startLoginActivity(this.activity);
            return;
        }
        Intent intent = new Intent(this.activity, ApplyActivity.class);
        intent.putExtra("article_id", this.activity.articleId);
        this.activity.startActivity(intent);
    }
}
