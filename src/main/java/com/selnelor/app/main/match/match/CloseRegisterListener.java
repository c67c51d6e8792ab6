package com.selnelor.app.main.match.match;

import android.view.View;

/**
 * Closes the match register screen.
 */
final class CloseRegisterListener implements View.OnClickListener {
    private MatchRegisterActivity activity;

    CloseRegisterListener(MatchRegisterActivity matchRegisterActivity) {
        this.activity = matchRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
