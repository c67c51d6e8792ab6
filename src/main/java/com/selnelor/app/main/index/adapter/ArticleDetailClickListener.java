/*
 * Handles a tap on an article image. It keeps the adapter and the entry captured when the row was
 * bound, and on a tap passes the adapter's context and the entry's URL to
 * ApiUtils.startNewsDetailActivity.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.entity.IndexEntity;

final class ArticleDetailClickListener implements View.OnClickListener {
    
    private ArticleAdapter                             adapter;
    private IndexEntity.DataEntity.ArticleEntity.ListEntity article;
    
    ArticleDetailClickListener(ArticleAdapter adapter,
                          IndexEntity.DataEntity.ArticleEntity.ListEntity article) {
        this.adapter = adapter;
        this.article = article;
    }
    
    @Override
    public void onClick(View v) {
        ApiUtils.startNewsDetailActivity(adapter.context, article.getUrl());
    }
}
