/*
 * Calls showNum on AddContactActivity when clicked. Extending DebouncingOnClickListener drops
 * rapid repeat taps, and the view-binding argument is not kept.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShowNumClickListener extends DebouncingOnClickListener {
    private AddContactActivity activity;

    ShowNumClickListener(AddContactActivity_ViewBinding addContactActivity_ViewBinding, AddContactActivity addContactActivity) {
        this.activity = addContactActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.showNum();
    }
}
