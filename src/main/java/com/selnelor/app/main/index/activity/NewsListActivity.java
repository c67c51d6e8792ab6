/*
 * Lists the articles of the group named by the "article_type" extra. init sends one article
 * request for the stored area_id. If the reply has code 0 and data, it becomes a NewsAdapter whose
 * rows open through NewsItemClickListener. No paging or refresh is done, so the list shows that
 * single reply.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.HomeApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.NewsAdapter;
import com.selnelor.app.main.index.entity.NewsListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

/**
 * The news of one article group, titled with the group's name; a row opens its page.
 */
public class NewsListActivity extends BaseActivity implements ResponseCallback {

    /**
     * Stays without an adapter until a successful article reply arrives.
     */
    private RecyclerView newsList;

    @Override
    protected int getContentView() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new NewsListBackListener(this));
        setTopRightGone();
        setTitle(getIntent().getStringExtra("name"));

        newsList = findViewById(R.id.news_list);
        newsList.setLayoutManager(new LinearLayoutManager(this));
        // A 1dp divider in pixels, truncated by the int cast: density 3.0 gives 3px, density 0.75
        // gives 0px.
        newsList.addItemDecoration(new BottomSpaceDecoration((int) (1 * ApiUtils.getDensity())));

        // The "sport_id" extra has no parameter in loadArticles, so it is not sent.
        String articleType = getIntent().getStringExtra("article_type");
        HomeApi.getInstance();
        HomeApi.loadArticles(this, AppPrefs.getString2("area_id"), articleType, "article");
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    /**
     * Failures are ignored, leaving the list empty with no message.
     */
    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.article.getCode()) {
            NewsListEntity newsListEntity = (NewsListEntity) entity;
            // A null entity, an error code or missing data leaves the list empty.
            if (newsListEntity != null && newsListEntity.getCode() == 0 && newsListEntity.getData() != null) {
                NewsAdapter adapter = new NewsAdapter(this, newsListEntity.getData().getList());
                // The listener reads the same entity, so positions line up with the rows.
                adapter.setListener(new NewsItemClickListener(this, newsListEntity));
                newsList.setAdapter(adapter);
            }
        }
    }
}
