/*
 * Coach list screen for one class type. init reads the type id from the intent and requests the
 * coach list, and onResponse either fills a RecyclerView with the results or shows an empty view.
 * A failed request, a nonzero response code and an empty list all end in the same state: list
 * hidden and empty view shown. Tapping a coach goes through TeacherListItemListener to the coach
 * screen, and the search button opens the search screen.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.TeacherListAdapter;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

public class TeacherListActivity extends BaseActivity implements ResponseCallback {

    /**
     * Class type id from the "id" extra, passed unchanged to the coach list request; it is null if
     * the extra is absent.
     */
    private String classTypeId;

    private TextView emptyView;

    private RecyclerView listView;

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new TeacherListFinishListener(this));
        setTopRightGone();
        setTitle("教练列表");

        findViewById(R.id.btn_search).setOnClickListener(new TeacherListTopRightListener(this));

        listView = findViewById(R.id.lv_teacher_list);
        // The list starts visible and the empty view hidden until a result arrives.
        listView.setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);

        classTypeId = getIntent().getStringExtra("id");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        float density = ApiUtils.getDensity();
        // Converts 20 dp of spacing between rows to pixels: a density of 3.0 gives 60 px.
        int margin = (int) (density * 20f);
        BottomSpaceDecoration bottomSpaceDecoration = new BottomSpaceDecoration(margin);
        listView.addItemDecoration(bottomSpaceDecoration);
        listView.setLayoutManager(layoutManager);

        // The result arrives in onResponse or onFail; the tag "teacherList" is passed with the
        // request.
        CoachApi.getInstance().loadCoaches(this, classTypeId, "teacherList");
    }

    @Override
    public boolean dispatchResult(String methodType) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {

        // Responses for any other endpoint are ignored.
        if (methodId == ApiEndpoint.coachlist.getCode()) {
            TeacherListEntity teacherListEntity = (TeacherListEntity) entity;
            // A nonzero code shows the empty view, as a failed request does.
            if (teacherListEntity.getCode() == 0) {
                List<TeacherListEntity.DataEntity.ListEntity> teacherList = teacherListEntity.getData().getList();
                if (teacherList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    // A new adapter is built for each response, and its listener gets the same
                    // list, so a selected position refers to the matching row.
                    TeacherListAdapter teacherListAdapter = new TeacherListAdapter(this, teacherList);
                    listView.setAdapter(teacherListAdapter);
                    teacherListAdapter.setListener(new TeacherListItemListener(this, teacherList));

                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
