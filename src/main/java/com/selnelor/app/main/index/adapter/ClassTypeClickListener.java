/*
 * Passes a tap on a class-type chip to ClassTypeAdapter's listener, together with the row position
 * captured when the row was bound.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class ClassTypeClickListener implements View.OnClickListener {

    private ClassTypeAdapter adapter;

    private int position;

    ClassTypeClickListener(ClassTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
