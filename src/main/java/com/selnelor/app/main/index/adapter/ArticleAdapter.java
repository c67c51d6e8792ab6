/*
 * Binds a list of article entries to rows inflated from list_item_article, each showing a title
 * and an image loaded with Glide. onCreateViewHolder inflates a row and wraps it in an
 * ArticleItemViewHolder. onBindViewHolder fills that holder from the entry at the given position
 * and attaches an ArticleDetailClickListener to the image, which reads this adapter's context when
 * the image is tapped.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.IndexEntity;

import java.util.List;

/**
 * 文章适配器
 */
public final class ArticleAdapter
        extends RecyclerView.Adapter {
    
    private List<IndexEntity.DataEntity.ArticleEntity.ListEntity> articles;
    
    /**
     * Package-private so ArticleDetailClickListener can read it at click time; it is also used
     * here for inflation and for Glide.
     */
    Context context;
    
    public ArticleAdapter(Context context,
                          List<IndexEntity.DataEntity.ArticleEntity.ListEntity> list) {
        super();
        this.context = context;
        this.articles = list;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return articles == null ? 0 : articles.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        ArticleItemViewHolder articleHolder = (ArticleItemViewHolder) holder;
        
        final IndexEntity.DataEntity.ArticleEntity.ListEntity entity = articles.get(position);
        // Glide loads only for a non-empty image string; a null image would throw here. A recycled
        // row with an empty image is cleared, so it does not keep the previous row's picture.
        if (!entity.getImg().isEmpty()) {
            Glide.with(context)
                    .load(entity.getImg())
                    .into(articleHolder.imageView);
        } else {
            Glide.with(context).clear(articleHolder.imageView);
        }
        articleHolder.titleView.setText(entity.getTitle());
        // A new listener is made on every bind, so a recycled row reports the entry it shows now.
        articleHolder.imageView.setOnClickListener(new ArticleDetailClickListener(this, entity));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false);
        return new ArticleItemViewHolder(this, view);
    }
}
