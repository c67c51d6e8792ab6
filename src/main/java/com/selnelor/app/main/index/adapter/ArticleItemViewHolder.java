/*
 * Holds the title and image views of one article row, looked up once when the holder is made, so
 * each bind in ArticleAdapter reuses them instead of searching the view tree.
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
public final class ArticleItemViewHolder
        extends RecyclerView.ViewHolder {
    
    TextView  titleView;
    ImageView imageView;
    
    public ArticleItemViewHolder(ArticleAdapter adapter,
            View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.imgView);
    }
}
