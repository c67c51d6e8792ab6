/*
 * Holds the views of one article category row: the clickable container, the title and the nested
 * list for the category's articles.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.app.R;

public final class ArticleViewHolder extends ViewHolder {
    LinearLayout container;
    TextView titleView;
    RecyclerView childList;

    /**
     * The adapter argument is unused. Views are looked up once here so that binding avoids
     * repeated findViewById calls.
     */
    public ArticleViewHolder(ArticleListAdapter articleListAdapter, View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.container);
        this.titleView = itemView.findViewById(R.id.name);
        this.childList = itemView.findViewById(R.id.child_list);
    }
}
