/*
 * Click handler on the success screen that starts MainActivity without a position extra, unlike
 * ApplySuccessMineListener. The success activity is not finished here.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;
import android.view.View;

import com.selnelor.app.MainActivity;

final class ApplySuccessHomeListener implements View.OnClickListener {
    private ApplySucessActivity activity;

    ApplySuccessHomeListener(ApplySucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
