/*
 * Finishes the MatchSucessActivity passed in when its view is clicked, and does nothing else.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class CloseRegisterListener implements View.OnClickListener {
    private MatchSucessActivity activity;

    CloseRegisterListener(MatchSucessActivity matchRegisterActivity) {
        this.activity = matchRegisterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
