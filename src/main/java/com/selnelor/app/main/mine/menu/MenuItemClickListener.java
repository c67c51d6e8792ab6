/*
 * Click listener for one menu row: it forwards the position fixed when the row was bound to the
 * adapter's clickHandler.onItemClick.
 */
package com.selnelor.app.main.mine.menu;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    private MenuRecyclerAdapter adapter;
    private int position;

    MenuItemClickListener(MenuRecyclerAdapter menuRecyclerAdapter, int position) {
        adapter = menuRecyclerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickHandler.onItemClick(position);
    }
}
