/*
 * Reports a tapped sport row by reading the Integer position from the tapped view's tag, which
 * SportAdapter rewrites on each bind.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class SportClickListener implements View.OnClickListener {

    private SportAdapter adapter;

    SportClickListener(SportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick((Integer)view.getTag());
    }
}
