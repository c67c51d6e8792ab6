/*
 * Click handler for the profile screen's toolbar close button that calls finish on the
 * PersonalDelegate.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class PersonalDelegateCloseListener implements View.OnClickListener {
    private PersonalDelegate delegate;

    PersonalDelegateCloseListener(PersonalDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.finish();
    }
}
