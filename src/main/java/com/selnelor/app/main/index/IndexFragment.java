/*
 * Home tab screen that shows a banner, a sport grid, a service grid and an article list for the
 * stored area. All of them are filled asynchronously through onResponse, which tells replies apart
 * by their endpoint code. onCreate starts the banner and index requests, and onViewCreated asks
 * for the park list. The park reply settles the current area, caches the parks, updates the area
 * label and requests banner and index data again. Listener classes in this package read the
 * package-private fields activity, areaText, parkList and sportAdapter and call loadData, so those
 * members are shared state.
 */
package com.selnelor.app.main.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.core.ui.viewpager.BannerCallback;
import com.selnelor.app.core.ui.viewpager.ImageCycleView;
import com.selnelor.app.main.index.activity.BuyTicketsActivity;
import com.selnelor.app.main.index.adapter.ArticleListAdapter;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.FooterWrapperAdapter;
import com.selnelor.app.main.index.adapter.ServiceAdapter;
import com.selnelor.app.main.index.adapter.SportAdapter;
import com.selnelor.app.main.index.entity.AreaEntity;
import com.selnelor.app.main.index.entity.BannerEntity;
import com.selnelor.app.main.index.event.AreaChangedEvent;
import com.selnelor.app.main.index.entity.IndexEntity;
import com.selnelor.app.main.index.entity.ParkListEntity;
import com.selnelor.app.main.index.entity.TicketCateEntity;
import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class IndexFragment extends Fragment implements ResponseCallback, BannerCallback {

    /**
     * Host activity, captured in onCreateView. Listeners use it as their Context, so it is null
     * before the view exists.
     */
    Activity activity;

    // banner
    private ImageCycleView bannerView;

    private RecyclerView sportList = null;
    private RecyclerView serviceList = null;
    private RecyclerView articleList = null;

    /**
     * Label showing the current area name. Both the park reply and AreaItemClickListener write to
     * it.
     */
    AppCompatTextView areaText = null;

    /**
     * Last park reply, kept for the area picker. It stays null until that reply arrives.
     */
    ParkListEntity parkList;

    public IndexFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests start here, before any view exists, using whatever area id is already stored.
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        areaText = view.findViewById(R.id.areaText);
        // The returned instance is unused because loadParkList is static.
        HomeApi.getInstance();
        // The park reply keeps the stored area (else takes the first) and reloads banner and index
        // data for it.
        HomeApi.loadParkList(this, "park");
        areaText.setOnClickListener(new AreaPickerClickListener(this));

        bannerView = view.findViewById(R.id.banner);

        sportList = view.findViewById(R.id.sport_list);
        // Spacing is 10 dp in pixels; at density 3, each decoration gets 30 px.
        float density = ApiUtils.getDensity();
        sportList.addItemDecoration(new BottomSpaceDecoration((int) (10 * density)));
        serviceList = view.findViewById(R.id.service_list);
        serviceList.addItemDecoration(new BottomSpaceDecoration((int) (10 * density)));
        articleList = view.findViewById(R.id.article_list);
        articleList.addItemDecoration(new BottomSpaceDecoration((int) (10 * density)));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tab_index, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both requests read area_id at call time, so any code that changes the area must store it
     * before calling this.
     */
    void loadData() {
        HomeApi.getInstance();
        HomeApi.loadBanners(this, AppPrefs.getString2("area_id"), "banner");
        HomeApi.getInstance();
        HomeApi.loadIndex(this, AppPrefs.getString2("area_id"), "index");

    }

    @Override
    public boolean dispatchResult(String key) {
        return false;
    }

    @Override
    public void onResponse(Parcelable response, int code, boolean success, final Object msg) {
        // code is the endpoint's code, so each branch handles one request type. A code matching no
        // branch is ignored.
        if (code == ApiEndpoint.parkList.getCode()) {
            // 公园
            parkList = (ParkListEntity) response;
            // A null reply or a non-zero code changes nothing else, but parkList still keeps the
            // reply for the picker.
            if (parkList != null && parkList.getCode() == 0) {
                if (parkList.getData() != null && parkList.getData().size() > 0) {
                    // The stored area stays when it is one of the parks, else the first park
                    // becomes the current area; the list replaces the cached area table.
                    AreaEntity area = parkList.getData().get(0);
                    // Example: with parks A, B and C and B stored, B is kept; with Z stored, A is
                    // used. The loop has no break, so with repeated ids the last match wins.
                    for (AreaEntity park : parkList.getData()) {
                        if (TextUtils.equals(park.getArea_id(), AppPrefs.getString2("area_id"))) {
                            area = park;
                        }
                    }
                    // Written back so that, after this branch, the stored id names a park from
                    // this list.
                    AppPrefs.putString2("area_id", area.getArea_id());
                    AppDatabase db = AppDatabase.getInstance(activity);
                    // Cleared before inserting so the table holds exactly this reply's parks.
                    db.clearAreas();
                    db.insertAreas(parkList.getData());
                    // 切换到默认地市
                    areaText.setText(area.getArea_name());
                    // Posted even when the stored area did not change.
                    EventBus.getDefault().post(new AreaChangedEvent(true));
                }
                // Runs whenever the code is 0, even if the list is empty, and reloads with
                // whatever id is stored.
                loadData();
            }
        } else if (code == ApiEndpoint.banner.getCode()) {
            // banner
            BannerEntity bannerEntity = (BannerEntity) response;
            // Passing this as the BannerCallback sends banner taps to onItemClick and image
            // loading to loadImage.
            if (bannerEntity.getCode() == 0) {
                bannerView.setData(bannerEntity.getData().getList(), IndexFragment.this);
            }
        } else if (code == ApiEndpoint.index.getCode()) {
            // 体育项目，便民服务，资讯
            IndexEntity entity = (IndexEntity) response;
            if (entity.getCode() == 0) {
                List<IndexEntity.DataEntity.SportEntity> sports = entity.getData().getSport();
                // More than 8 sports shows the first 8 (two rows of 4) above an expand footer; the
                // rest are added once it is tapped.
                if (sports.size() > 8) {
                    // Example: 11 sports give someSports of 8 and moreSports of 3, both views of
                    // the reply's list.
                    final List<IndexEntity.DataEntity.SportEntity> someSports = sports.subList(0, 8);
                    final List<IndexEntity.DataEntity.SportEntity> moreSports = sports.subList(8, sports.size());
                    sportAdapter = new SportAdapter(activity, someSports);
                    // The wrapper shows the footer after the sport items;
                    // ExpandSportsClickListener later removes it.
                    final FooterWrapperAdapter adapter = new FooterWrapperAdapter(sportAdapter);

                    View footer = LayoutInflater.from(activity).inflate(R.layout.expand_sports_header, null);
                    footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    adapter.setFooterView(footer);
                    // The listener gets the list handed to sportAdapter, so its append goes into
                    // that list.
                    footer.setOnClickListener(new ExpandSportsClickListener(IndexFragment.this, someSports, moreSports,
                            adapter));

                    // Four columns, so the first eight sports fill two rows; this manager also
                    // refuses vertical scrolling.
                    SportGridLayoutManager layoutManager = new SportGridLayoutManager(IndexFragment.this, getActivity(), 4);
                    sportList.setLayoutManager(layoutManager);
                    sportList.setNestedScrollingEnabled(false);
                    sportList.setAdapter(adapter);
                } else {
                    // Eight or fewer sports need no footer, so the adapter goes directly on a
                    // plain four-column grid.
                    sportAdapter = new SportAdapter(activity, entity.getData().getSport());
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
                    sportList.setLayoutManager(layoutManager);
                    sportList.setNestedScrollingEnabled(false);
                    sportList.setAdapter(sportAdapter);
                }

                // Positions are looked up in the full sports list, whose order matches the grid:
                // the first eight, then the rest after expanding.
                sportAdapter.setListener(new SportItemClickListener(IndexFragment.this, sports));

                List<IndexEntity.DataEntity.ServiceEntity> services = entity.getData().getService();
                // ServiceGridLayoutManager fixes three columns whatever span is passed.
                ServiceGridLayoutManager serviceLayoutManager = new ServiceGridLayoutManager(IndexFragment.this, getActivity(), 3);
                // Clicks map by position to fixed actions in ServiceItemClickListener.
                ServiceAdapter serviceAdapter = new ServiceAdapter(getActivity(), services,
                        new ServiceItemClickListener(IndexFragment.this, services));
                serviceList.setLayoutManager(serviceLayoutManager);
                serviceList.setNestedScrollingEnabled(false);
                serviceList.setAdapter(serviceAdapter);

                List<IndexEntity.DataEntity.ArticleEntity> articles = entity.getData().getArticle();
                LinearLayoutManager articleLayoutManager = new LinearLayoutManager(getActivity());
                ArticleListAdapter articleAdapter = new ArticleListAdapter(getActivity(), articles, "");
                articleList.setNestedScrollingEnabled(false);
                articleList.setLayoutManager(articleLayoutManager);
                articleList.setAdapter(articleAdapter);
            }
        } else if (code == ApiEndpoint.ticket.getCode()) {
            // Reply to the ticket category request made from the service grid. It opens the
            // purchase screen without checking the reply code.
            TicketCateEntity entity = (TicketCateEntity) response;
            Intent intent = new Intent(activity, BuyTicketsActivity.class);
            intent.putExtra("entity", entity);
            startActivity(intent);
        }
    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onItemClick(BannerEntity.DataEntity.ListEntity info) {
        // Banners without a url do nothing when tapped.
        if (!TextUtils.isEmpty(info.getUrl())) {
            ApiUtils.startNewsDetailActivity(activity, info.getUrl());
        }
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Called by the banner view for each image it needs.
        Glide.with(getContext()).load(url).into(imageView);
    }

    /**
     * Rebuilt on every index reply. ExpandSportsClickListener refreshes it after appending sports.
     */
    SportAdapter sportAdapter;

}
