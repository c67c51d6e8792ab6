/*
 * Shows the user's membership cards in a vertical list fetched from the server. init styles the
 * toolbar, copies three intent extras into fields, prepares the RecyclerView with a bottom spacing
 * decoration, wires the two buttons and then requests the card list through MineApi, with this
 * activity as the ResponseCallback. onResponse builds a CardAdapter only for the card-list request
 * code and a zero result code. It hands the adapter listener objects that each receive this
 * activity, and the pay-item listener also receives the whole response entity.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.CardAdapter;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class MyCardsActivity extends BaseActivity implements ResponseCallback {
    private RecyclerView recyclerView;

    private Button buyButton, renewButton;
    /**
     * Filled from intent extras in init; each stays null when its extra is absent.
     */
    String orderId,title,money;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_cards;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new MyCardsCloseListener(this));
        setTopRightGone();
        setTitle("我的会员卡");

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            title = getIntent().getStringExtra("title");
            money = getIntent().getStringExtra("money");
        }

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        float scale = ApiUtils.getDensity();
        //分割线高度
        int deviderHeight = (int) (10 * scale);
        // deviderHeight is 10 times the density factor, truncated by the int cast: 2.75 gives 27.5
        // and then 27 pixels of spacing.
        BottomSpaceDecoration itemDecoration = new BottomSpaceDecoration(deviderHeight);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(manager);

        buyButton = findViewById(R.id.buy_btn);
        renewButton = findViewById(R.id.renew_btn);

        buyButton.setOnClickListener(new MyCardsBindListener(this));
        renewButton.setOnClickListener(new MyCardsRechargeListener(this));

        // Sent last, after recyclerView is assigned, so the callback always finds the field set.
        MineApi.getInstance().getCardList(this, "cardList");

    }

    @Override
    public void onFail(Exception error) {
        error.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable response, int requestCode, boolean fromNetwork, Object body) {
        // Other request codes are ignored; a non-zero entity code leaves the list without an
        // adapter and tells the user nothing.
        if (requestCode == ApiEndpoint.cardlist.getCode()) {
            CardListEntity entity = (CardListEntity) response;
            if (entity.getCode() == 0) {
                CardAdapter adapter = new CardAdapter(this, entity.getData().getList(), new MyCardsDetailListener(this), new MyCardsResetDialogListener(this), new MyCardsPayItemListener(this, entity));
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }
}
