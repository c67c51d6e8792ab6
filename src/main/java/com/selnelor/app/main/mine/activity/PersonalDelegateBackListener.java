/*
 * Click handler for the profile screen's back button that closes it by calling finish on the
 * PersonalDelegate.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class PersonalDelegateBackListener implements View.OnClickListener {
    private PersonalDelegate delegate;

    PersonalDelegateBackListener(PersonalDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.finish();
    }
}
