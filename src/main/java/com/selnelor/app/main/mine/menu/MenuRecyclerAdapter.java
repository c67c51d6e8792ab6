/*
 * RecyclerView adapter that inflates item_menu rows and fills each with a MenuItem's title and
 * subtitle. Taps go through a MenuItemClickListener to the NewsItemListener given to the
 * constructor.
 */
package com.selnelor.app.main.mine.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.NewsItemListener;

import java.util.ArrayList;

public final class MenuRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MenuItem> items;
    NewsItemListener clickHandler;

    public MenuRecyclerAdapter(Context context, ArrayList<MenuItem> items, NewsItemListener clickListener) {
        this.context = context;
        this.items = items;
        clickHandler = clickListener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MenuViewHolder.
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        MenuItem item = this.items.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subtitleView.setText(item.getSubtitle());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position.
        viewHolder.itemView.setOnClickListener(new MenuItemClickListener(this, position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_menu, viewGroup, false);
        return new MenuViewHolder(this, view);
    }
}
