/*
 * Click handler on the success screen that starts MainActivity with a "position" extra of 3.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;
import android.view.View;

import com.selnelor.app.MainActivity;

final class ApplySuccessMineListener implements View.OnClickListener {
    private ApplySucessActivity activity;

    ApplySuccessMineListener(ApplySucessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // This extra is the only difference from ApplySuccessHomeListener, and the success
        // activity is likewise left running.
        intent.putExtra("position", 3);
        activity.startActivity(intent);
    }
}
