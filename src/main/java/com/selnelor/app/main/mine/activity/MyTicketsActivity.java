/*
 * Shows the user's ticket orders. Unlike the sibling screens, it reads its list from
 * R.id.ticket_list and also wires a second back control, R.id.back, besides the toolbar's left
 * button. After the RecyclerView gets a vertical layout and density-scaled spacing,
 * MineApi.getMyTicketList is called with this activity as callback. A myticket reply with code 0
 * becomes a TicketOrderListAdapter.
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
import com.selnelor.app.main.mine.adapter.TicketOrderListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyTicketsActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_tickets;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyTicketsCloseListener(this));
        setTopRightGone();
        setTitle("我的门票");

        // The layout must contain both ticket_list and back; a missing back view makes
        // findViewById return null and the chained setOnClickListener throw.
        recyclerView = findViewById(R.id.ticket_list);
        findViewById(R.id.back).setOnClickListener(new MyTicketsBackListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // (int)(10 * density): 2.75 gives 27 pixels.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        MineApi.getInstance().getMyTicketList(this, "ticket");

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
        // The same MyTicketListEntity type is parsed here as in the class-list screen, but the
        // adapter is TicketOrderListAdapter.
        if (requestCode== ApiEndpoint.myticket.getCode()){
            MyTicketListEntity entity= (MyTicketListEntity) response;
            if (entity.getCode()==0){
                RecyclerView.Adapter adapter=new TicketOrderListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
