/*
 * Shows an order list filtered by a status passed in the launching intent. init reads the title
 * extra twice, for the toolbar and for the title_scores text view, reads the status extra,
 * prepares the RecyclerView and then calls MineApi.getOrderList with that status. onResponse
 * attaches an OrderListAdapter for a successful orderlist reply. Unlike the other list screens
 * here, it shows the server message in a short toast when the result code is non-zero.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.OrderListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.adapter.OrderListAdapter;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyPaymentListActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;
    private AppCompatTextView titleText;
    /**
     * Copied from the status intent extra and passed unchanged to getOrderList; null when the
     * extra is missing.
     */
    private String status;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_payment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyPaymentListCloseListener(this));
        setTopRightGone();
        setTitle(getIntent().getStringExtra("title"));

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // Spacing is (int)(10 * density): density 2.75 gives 27 pixels after truncation.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        titleText = findViewById(R.id.title_scores);
        titleText.setText(getIntent().getStringExtra("title"));
        status = getIntent().getStringExtra("status");

        // The request is sent only after status is read and recyclerView assigned, since the
        // request uses the first and the callback uses the second.
        MineApi.getInstance().getOrderList(this, status, "orderlist");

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
        // Replies with other request codes are ignored; the cast to OrderListEntity depends on
        // this check.
        if (requestCode == ApiEndpoint.orderlist.getCode()) {
            OrderListEntity entity = (OrderListEntity) response;
            if (entity.getCode() == 0) {
                RecyclerView.Adapter adapter = new OrderListAdapter(this,entity.getData().getList());
                recyclerView.setAdapter(adapter);
            }else {
                Toast.makeText(MyPaymentListActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
