/*
 * Opens NewsListActivity for one article category row of ArticleListAdapter, passing the row's
 * name, the adapter's sport id and the row's article type as extras.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selnelor.app.main.index.activity.NewsListActivity;
import com.selnelor.app.main.index.entity.IndexEntity.DataEntity.ArticleEntity;

final class ArticleClickListener implements View.OnClickListener {
    private ArticleListAdapter adapter;
    private ArticleEntity entity;

    ArticleClickListener(ArticleListAdapter articleListAdapter, ArticleEntity entity) {
        this.adapter = articleListAdapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        // The context and sport id are read from the adapter when the click happens, not when the
        // listener is built, so they reflect the adapter's fields at that moment.
        Context context = this.adapter.context;
        String title = this.entity.getName();
        String sportId = this.adapter.sportId;
        String articleType = this.entity.getArticle_type();
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("sport_id", sportId);
        intent.putExtra("article_type", articleType);
        context.startActivity(intent);
    }
}
