/*
 * Lists article categories. Each row shows a title, a container that opens the category's full
 * news list when clicked, and a nested RecyclerView of that category's articles. Rows are
 * ArticleViewHolder instances, and each bind attaches a new ArticleClickListener and a new inner
 * ArticleAdapter.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.IndexEntity.DataEntity.ArticleEntity;

import java.util.List;

public final class ArticleListAdapter extends Adapter {

    /**
     * Package-visible so ArticleClickListener can start the activity and pass the sport id.
     */
    Context context;
    String sportId;

    private List<ArticleEntity> items;

    public ArticleListAdapter(Context context, List<ArticleEntity> items, String sportId) {
        this.context = context;
        this.items = items;
        this.sportId = sportId;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of throwing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final ArticleViewHolder viewHolder = ((ArticleViewHolder) holder);
        final ArticleEntity articleEntity = items.get(position);
        viewHolder.titleView.setText(articleEntity.getName());

        // A new listener is made on each bind because recycled holders must point at the entity
        // now at this position.
        viewHolder.container.setOnClickListener(new ArticleClickListener(this, articleEntity));

        // The nested list gets a new layout manager and adapter on every bind, so a recycled row
        // shows only the current category's articles.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ArticleAdapter articleAdapter = new ArticleAdapter(this.context, articleEntity.getList());
        viewHolder.childList.setLayoutManager(layoutManager);
        viewHolder.childList.setAdapter(articleAdapter);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_index_article, viewGroup, false);
        return new ArticleViewHolder(this, itemView);
    }
}
