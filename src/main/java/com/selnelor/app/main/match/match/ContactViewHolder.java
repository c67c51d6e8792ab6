/*
 * Holds the title view of one contact row, looked up once when the row is inflated so that later
 * binds can reuse it.
 */
package com.selnelor.app.main.match.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;

    public ContactViewHolder(ContactAdapter contactAdapter, View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_title);
    }
}
