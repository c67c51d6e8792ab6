/*
 * Runs one search screen over three kinds of result. init fixes the kind from the "type" extra and
 * wires the text field, keyboard action and go button to listeners built on this activity.
 * searchContent checks the key, and loadSearchList sends the request for the current kind.
 * onResponse tells replies apart by endpoint code and swaps in the matching adapter and click
 * listener, so each successful reply replaces the previous results.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.TeacherListAdapter;
import com.selnelor.app.main.index.entity.MatchListEntity;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.main.index.sportmall.SportMallApi;
import com.selnelor.app.main.index.sportmall.entity.GoodListEntity;
import com.selnelor.app.main.index.sportmall.goods.GoodsAdapter;
import com.selnelor.app.main.match.MatchApi;
import com.selnelor.app.main.match.match.MatchListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * Search by name. The "type" extra picks what is searched: 1 goods, 2 matches, 3 coaches.
 */
public class SearchActivity extends BaseActivity implements ResponseCallback {

    EditText searchEdit;

    /**
     * Read on every search, so it is set in init before any listener can fire; nothing changes it
     * afterwards.
     */
    private int type;

    private RecyclerView resultList;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new SearchFinishListener(this));
        setTopRightGone();
        setTitle("搜索");

        // Without a "type" extra the screen searches goods.
        type = getIntent().getIntExtra("type", 1);

        searchEdit = findViewById(R.id.search_edit);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.btn_search_go).setOnClickListener(new SearchButtonListener(this));

        resultList = findViewById(R.id.rv_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // A 10dp gap below each result row.
        resultList.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 10f)));
    }

    /**
     * Search from the button or the keyboard; empty text only asks for input.
     */
    final void searchContent(String key) {
        // TextUtils.isEmpty treats null and "" alike, so both show the toast and send nothing; a
        // string of spaces is not empty and is searched.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        loadSearchList(key);
    }

    /**
     * Sends the search request for this screen's type.
     */
    final void loadSearchList(String key) {
        // A type outside 1 to 3 matches no case and sends no request, so the results never change.
        switch (type) {
            case 1:
                // All three requests pass "search" as their last argument; onResponse still tells
                // the replies apart by endpoint code.
                SportMallApi.searchGoods(this, key, "search");
                break;
            case 2:
                MatchApi.searchMatch(this, key, "search");
                break;
            case 3:
                CoachApi.searchCoaches(this, key, "search");
                break;
        }
    }

    @Override
    public boolean dispatchResult(String methodType) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged; earlier results stay on screen.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {
        // Each branch casts the reply to the entity class its endpoint returns.
        if (methodId == ApiEndpoint.search.getCode()) {
            GoodListEntity goodListEntity = (GoodListEntity) entity;
            // An error code or missing data keeps the previous results instead of clearing them.
            if (goodListEntity.getCode() == 0 && goodListEntity.getData() != null) {
                resultList.setAdapter(new GoodsAdapter(this, goodListEntity.getData().getList(),
                        new SearchGoodsItemListener(this, goodListEntity)));
            }
        } else if (methodId == ApiEndpoint.searchMatch.getCode()) {
            MatchListEntity matchListEntity = (MatchListEntity) entity;
            if (matchListEntity.getCode() == 0 && matchListEntity.getData() != null) {
                // The match listener gets the whole reply rather than the list, so it and the
                // adapter read the same data.
                MatchListAdapter matchListAdapter = new MatchListAdapter(this, matchListEntity.getData().getList());
                matchListAdapter.setOnItemClickListener(new SearchMatchItemListener(this, matchListEntity));
                resultList.setAdapter(matchListAdapter);
            }
        } else if (methodId == ApiEndpoint.coachsearch.getCode()) {
            TeacherListEntity teacherListEntity = (TeacherListEntity) entity;
            if (teacherListEntity.getCode() == 0 && teacherListEntity.getData() != null) {
                List<TeacherListEntity.DataEntity.ListEntity> teacherList = teacherListEntity.getData().getList();
                TeacherListAdapter teacherListAdapter = new TeacherListAdapter(this, teacherList);
                // The listener gets the adapter's own list, so positions line up.
                teacherListAdapter.setListener(new SearchTeacherItemListener(this, teacherList));
                resultList.setAdapter(teacherListAdapter);
            }
        }
    }
}
