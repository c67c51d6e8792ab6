/*
 * Builds one sport's page from two requests sent in init, a banner request and an index request.
 * Their replies fill the banner, a service grid and an article list in onResponse. A third reply,
 * for tickets, opens the ticket purchase screen with that reply. While alive the activity listens
 * on the default EventBus and closes on any TabSwitchEvent; it registers in init and unregisters
 * in onDestroy, and those two calls must stay paired.
 */
package com.selnelor.app.main.index.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.core.ui.viewpager.ImageCycleView;
import com.selnelor.app.main.index.HomeApi;
import com.selnelor.app.main.index.adapter.ArticleListAdapter;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.ServiceAdapter;
import com.selnelor.app.main.index.entity.BannerEntity;
import com.selnelor.app.main.index.entity.IndexEntity;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.event.TabSwitchEvent;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Page of one sport: banner, service tiles (routed by service_id) and article groups. Its data
 * comes from the home tab's banner and index requests for the current area; the sport id is
 * passed on to the news lists.
 */
public class SportActivity extends BaseActivity implements ResponseCallback {

    /**
     * Taken from the "id" extra and handed to the article adapter; neither request sends it.
     */
    private String sportId;

    private ImageCycleView bannerView;
    private RecyclerView serviceList;
    private RecyclerView articleList;

    @Override
    protected int getContentView() {
        return R.layout.activity_sport;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new SportFinishListener(this));
        setTopRightGone();
        setTitle(getIntent().getStringExtra("title"));

        sportId = getIntent().getStringExtra("id");

        bannerView = findViewById(R.id.banner);
        // 10dp in pixels for both lists; density 2.75 gives 27.5, cut to 27 by the int cast.
        int space = (int) (10 * ApiUtils.getDensity());
        serviceList = findViewById(R.id.service_list);
        serviceList.addItemDecoration(new BottomSpaceDecoration(space));
        articleList = findViewById(R.id.article_list);
        articleList.addItemDecoration(new BottomSpaceDecoration(space));

        // The booking and match tiles switch MainActivity's tab, which is shown once this closes.
        EventBus.getDefault().register(this);

        // Both requests go out together and may answer in either order, since each fills different
        // views.
        HomeApi.getInstance();
        HomeApi.loadBanners(this, AppPrefs.getString2("area_id"), "banner");
        HomeApi.getInstance();
        HomeApi.loadIndex(this, AppPrefs.getString2("area_id"), "index");
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a finished activity and lets it be freed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(TabSwitchEvent event) {
        finish();
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    /**
     * Failures are ignored; the page keeps whatever parts already loaded.
     */
    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onResponse(Parcelable response, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.banner.getCode()) {
            BannerEntity bannerEntity = (BannerEntity) response;
            // A null reply, an error code or missing data leaves the banner unset.
            if (bannerEntity != null && bannerEntity.getCode() == 0 && bannerEntity.getData() != null) {
                bannerView.setData(bannerEntity.getData().getList(), new SportBannerListener(this));
            }
        } else if (code == ApiEndpoint.index.getCode()) {
            IndexEntity entity = (IndexEntity) response;
            if (entity != null && entity.getCode() == 0 && entity.getData() != null) {
                List<IndexEntity.DataEntity.ServiceEntity> services = entity.getData().getService();
                // Layout managers are set only here, when the index reply arrives, not in init.
                serviceList.setLayoutManager(new SportGridLayoutManager(this, this, 3));
                // With nested scrolling off, these lists do not take part in nested scrolling with
                // the page around them.
                serviceList.setNestedScrollingEnabled(false);
                // The service listener gets the same list as the adapter, so a clicked position
                // matches its tile.
                serviceList.setAdapter(new ServiceAdapter(this, services,
                        new SportServiceItemListener(this, services)));

                List<IndexEntity.DataEntity.ArticleEntity> articles = entity.getData().getArticle();
                articleList.setLayoutManager(new SportLinearLayoutManager(this, this));
                articleList.setNestedScrollingEnabled(false);
                articleList.setAdapter(new ArticleListAdapter(this, articles, sportId));
            }
        } else if (code == ApiEndpoint.ticket.getCode()) {
            // Reply to the tickets tile, handed to the purchase screen as IndexFragment does.
            TicketCateEntity entity = (TicketCateEntity) response;
            // The reply is passed whole as the parcelable "entity" extra.
            Intent intent = new Intent(this, BuyTicketsActivity.class);
            intent.putExtra("entity", entity);
            startActivity(intent);
        }
    }
}
