/*
 * Forwards a click on a contact row to the adapter's listener, with the position captured at bind
 * time.
 */
package com.selnelor.app.main.match.match;

import android.view.View;

final class ContactItemClickListener implements View.OnClickListener {
    private ContactAdapter adapter;
    private int position;

    ContactItemClickListener(ContactAdapter contactAdapter, int position) {
        this.adapter = contactAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(this.position);
    }
}
