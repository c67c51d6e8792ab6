/*
 * Lists the user's reservations from the server. init sets the toolbar, gives the RecyclerView a
 * vertical LinearLayoutManager and a bottom spacing of ten density-scaled pixels, then requests
 * the list with this activity as callback. Only a mystadium reply with result code 0 produces a
 * ReservationListAdapter; other replies and failures leave the list empty.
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
import com.selnelor.app.main.index.entity.MyReservationEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.ReservationListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyReservationActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_reservation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyReservationCloseListener(this));
        setTopRightGone();
        setTitle("我的场地预约");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // 10 * 3.5 = 35.0, cast to 35 pixels; fractional results such as 10 * 1.33 = 13.3 drop to
        // 13.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // Placed after the RecyclerView setup so the reply always has a configured view to fill.
        MineApi.getInstance().getMyReservationList(this, "stadium");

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
        // The cast to MyReservationEntity is only valid because the code is matched against
        // mystadium first.
        if (requestCode==ApiEndpoint.mystadium.getCode()){
            MyReservationEntity entity= (MyReservationEntity) response;
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new ReservationListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
