/*
 * Keeps the title and image views of one news row, found once by id, so NewsAdapter's binds can
 * reuse them.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 文章ViewHolder
 */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    
    TextView  titleView;
    ImageView imageView;
    
    public NewsViewHolder(NewsAdapter adapter, View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.imgView);
    }

}
