/*
 * Builds a screen whose toolbar gets a fixed title and a back button, and whose RecyclerView is
 * given a vertical layout, a density-scaled bottom gap and a PlaceholderAdapter created with this
 * activity. Unlike the sibling list screens it implements no ResponseCallback and makes no
 * request, so what is shown comes from PlaceholderAdapter alone.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.mine.adapter.PlaceholderAdapter;
import com.selnelor.app.network.ApiUtils;

public class MyParkingPaymentActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_parking_payment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyParkingPaymentCloseListener(this));
        setTopRightGone();
        setTitle("停车缴费");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        PlaceholderAdapter adapter = new PlaceholderAdapter(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // Gap is 10 times the density factor cast to int, e.g. 2.0 gives 20 pixels.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


    }
}
