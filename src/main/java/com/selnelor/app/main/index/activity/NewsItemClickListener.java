/*
 * Opens the news detail screen for a tapped row of NewsListActivity, passing along that row's URL.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.NewsItemListener;
import com.selnelor.app.main.index.entity.NewsListEntity;
import com.selnelor.app.network.ApiUtils;

final class NewsItemClickListener implements NewsItemListener {
    private NewsListActivity activity;
    private NewsListEntity entity;

    NewsItemClickListener(NewsListActivity activity, NewsListEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes the entity captured at construction, so a reloaded list needs a new
        // listener.
        String url = entity.getData().getList().get(position).getUrl();
        ApiUtils.startNewsDetailActivity(activity, url);
    }
}
