/*
 * Forwards a tap on a child chip to the owning adapter's listener, together with the position
 * captured at bind time. It does nothing while no listener is set.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class ClassTypeChildClickListener implements View.OnClickListener {

    private ClassTypeChildAdapter adapter;

    private int position;

    ClassTypeChildClickListener(ClassTypeChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            this.adapter.listener.onItemClick(position);
        }
    }
}
