/*
 * Opens the class application screen for the class shown in ClassDetailActivity, or the login
 * screen first when no token is stored.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.network.ApiUtils;

final class ClassDetailApplyListener implements View.OnClickListener {
    private ClassDetailActivity activity;

    ClassDetailApplyListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // TextUtils.isEmpty treats a missing (null) token like an empty one, and the return keeps
        // ApplyClassActivity from opening.
        if(TextUtils.isEmpty(AppPrefs.getString2("token"))){
            ApiUtils.startLoginActivity(activity);
            return;
        }

        // Only the class id and name are passed on as extras.
        Intent intent = new Intent(activity, ApplyClassActivity.class);
        intent.putExtra("id", activity.classEntity.getId());
        intent.putExtra("name", activity.classEntity.getName());
        activity.startActivity(intent);
    }
}
