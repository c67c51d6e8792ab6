/*
 * Closes MatchDetailActivity when the view it is attached to is clicked, and holds no other state.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class CloseDetailListener implements View.OnClickListener {
    private MatchDetailActivity activity;

    CloseDetailListener(MatchDetailActivity matchDetailActivity) {
        this.activity = matchDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
