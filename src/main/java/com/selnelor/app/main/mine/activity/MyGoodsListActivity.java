/*
 * Lists the user's goods orders. init prepares the toolbar and a vertical RecyclerView with a
 * density-scaled gap under items, then calls MineApi.getMyGoodsList with this activity as the
 * ResponseCallback. When the mygoods response arrives with code 0, its list is wrapped in a
 * GoodsOrderListAdapter and attached; any other outcome leaves the list without an adapter.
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
import com.selnelor.app.main.index.sportmall.entity.MyGoodListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.GoodsOrderListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyGoodsListActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyGoodsListCloseListener(this));
        setTopRightGone();
        setTitle("我的商品");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // Gap height truncates 10 times the density factor, so 2.625 yields 26.25 and then 26
        // pixels.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // Runs after recyclerView is assigned, so a reply arriving at any point after this call
        // finds the view ready.
        MineApi.getInstance().getMyGoodsList(this, "class");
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
    public void onResponse(Parcelable response, int requestCode, boolean fromNetwork, Object tag) {
        // Only the mygoods request code is handled; the cast to MyGoodListEntity relies on that
        // code.
        if (requestCode== ApiEndpoint.mygoods.getCode()){
            MyGoodListEntity entity= (MyGoodListEntity) response;
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new GoodsOrderListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
