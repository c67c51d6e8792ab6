/*
 * Opens AddContactActivity for the current match, passing the article id and the selected match
 * item id that MatchSucessActivity holds.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;
import android.view.View;

final class OpenAddContactListener implements View.OnClickListener {
    private MatchSucessActivity activity;

    OpenAddContactListener(MatchSucessActivity matchSucessActivity) {
        this.activity = matchSucessActivity;
    }

    @Override
    public final void onClick(View view) {
        // The ids are read when the click happens, so they reflect whatever the activity holds at
        // that moment.
        Intent intent = new Intent(activity, AddContactActivity.class);
        intent.putExtra("article_id", activity.articleId);
        intent.putExtra("activity_item_id", activity.activityItemId);//比赛项目id
        activity.startActivity(intent);
    }
}
