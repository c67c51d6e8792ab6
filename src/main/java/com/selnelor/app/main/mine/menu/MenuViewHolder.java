/*
 * Holds the title and subtitle TextViews of an item_menu row. They are found once, when the holder
 * is created, so MenuRecyclerAdapter can set their text on each bind.
 */
package com.selnelor.app.main.mine.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class MenuViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView subtitleView;

    public MenuViewHolder(MenuRecyclerAdapter menuRecyclerAdapter, View view) {
        super(view);
        this.titleView = view.findViewById(R.id.txt_title);
        this.subtitleView = view.findViewById(R.id.txt_subtitle);
    }
}
