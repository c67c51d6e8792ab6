/*
 * Shows the user's match entries. init styles the toolbar, configures the RecyclerView with a
 * vertical layout and a bottom spacing decoration, then requests the list through
 * MineApi.getMyMatchList. The reply is matched against the myactivity endpoint code, and a zero
 * result code yields a MatchListAdapter over the returned list.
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
import com.selnelor.app.main.index.entity.MyMatchListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.MatchListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyMatchListActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;
    @Override
    protected int getContentView() {
        return R.layout.activity_my_match_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyMatchListCloseListener(this));
        setTopRightGone();
        setTitle("我的赛事");

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // deviderHeight = (int)(10 * density); density 1.75 gives 17.5, truncated to 17 pixels.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        // Called last in init so the RecyclerView field is set before any callback uses it.
        MineApi.getInstance().getMyMatchList(this, "match");

    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onFail(Exception error) {
        // Failure is only printed to the log; the screen shows no error.
        error.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable response, int requestCode, boolean fromNetwork, Object body) {
        // A mismatched request code is ignored; a non-zero entity code leaves the list empty and
        // shows nothing.
        if (requestCode==ApiEndpoint.myactivity.getCode()){
            MyMatchListEntity entity= (MyMatchListEntity) response;
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new MatchListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
