package com.selnelor.app.main.match.match;

import android.view.View;

/**
 * Closes the participant list.
 */
final class CloseSuccessListener implements View.OnClickListener {
    private MatchSucessActivity activity;

    CloseSuccessListener(MatchSucessActivity matchSucessActivity) {
        this.activity = matchSucessActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
