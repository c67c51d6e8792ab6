/*
 * Fetches the user's training-class list and shows it in a RecyclerView. init styles the toolbar
 * with a fixed title, sets up a vertical LinearLayoutManager and a density-scaled bottom spacing,
 * then asks MineApi.getMyTrainList for the data with this activity as callback. onResponse turns a
 * successful mytrain response into a TicketListAdapter; failures are only printed.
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
import com.selnelor.app.main.index.entity.MyTicketListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.TicketListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyClassListActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_class_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyClassListCloseListener(this));
        setTopRightGone();
        setTitle("我的培训班");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // Spacing is (int)(10 * density): density 3.0 gives 30 pixels, 1.5 gives 15.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // Issued after the view setup above so that onResponse can set the adapter on an
        // initialised RecyclerView.
        MineApi.getInstance().getMyTrainList(this, "class");
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onFail(Exception error) {
        // Only logs the exception; the list keeps no adapter.
        error.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable response, int requestCode, boolean fromNetwork, Object body) {
        // Responses for other endpoints fall through; a non-zero code leaves the list empty with
        // no message.
        if (requestCode== ApiEndpoint.mytrain.getCode()){
            MyTicketListEntity entity= (MyTicketListEntity) response;
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new TicketListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
