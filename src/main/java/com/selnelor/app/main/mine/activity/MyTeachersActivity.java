/*
 * Shows the user's teacher list. init prepares the toolbar and a vertical RecyclerView with
 * density-scaled spacing, then calls MineApi.getMyTeacherList with this activity as callback. A
 * mycoach reply whose entity code is 0 is wrapped in a TeacherListAdapter and attached. Replies
 * for other codes are skipped, and errors are only printed.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.MyTeacherListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.TeacherListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyTeachersActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_teachers;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyTeachersCloseListener(this));
        setTopRightGone();
        setTitle("我的私教");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // Spacing is 10 density-scaled pixels with the fraction dropped: factor 2.25 gives 22.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // Sent after the view setup so the callback sets the adapter on a ready RecyclerView.
        MineApi.getInstance().getMyTeacherList(this, "teachers");

    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }


    @Override
    public void onFail(Exception error) {
        error.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable response, int requestCode, boolean fromNetwork, Object body) {
        if (requestCode==ApiEndpoint.mycoach.getCode()){
            MyTeacherListEntity entity= (MyTeacherListEntity) response;
            // A code of 0 is the only success path; any other entity code leaves the screen
            // without an adapter or message.
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new TeacherListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
