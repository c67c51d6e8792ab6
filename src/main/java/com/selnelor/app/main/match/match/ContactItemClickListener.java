package com.selnelor.app.main.match.match;

import android.view.View;

/**
 * Forwards a contact row tap to the adapter's listener with the bound position.
 */
final class ContactItemClickListener implements View.OnClickListener {
    private ContactAdapter adapter;
    private int position;

    ContactItemClickListener(ContactAdapter contactAdapter, int i) {
        this.adapter = contactAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(this.position);
    }
}
