/*
 * Handles the back button of AddContactActivity. It finishes the form, discarding what was typed;
 * nothing is sent and the "add" string is left untouched.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

/**
 * Closes the contact form without sending it.
 */
final class CloseAddContactListener implements View.OnClickListener {
    private AddContactActivity activity;

    CloseAddContactListener(AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
