/*
 * Screen for topping up one card. init reads the card entity from the intent extra "entity", shows
 * its number and balance, and wires the pay button to RechargeSubmitListener, which reads
 * moneyInput and asks for an order. The order reply comes back through onResponse, where a
 * successful one starts WeChat pay. Request failures are only printed.
 */
package com.selnelor.app.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

public class RechargeDetailActivity extends BaseActivity implements ResponseCallback {
    private TextView cardNoView;
    private TextView balanceView;
    private TextView payButton;
    /**
     * Package-visible so that RechargeSubmitListener can read the amount typed by the user.
     */
    EditText moneyInput;

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.color.colorWhiteMain)));
        setTitleColorBlack();
        setTopLeftButton(R.drawable.ic_close_black,new RechargeDetailCloseListener(this));
        setTopRightGone();
        setTitle("会员卡充值");

        // Callers must supply this extra, because entity is used below without a null check.
        CardListEntity.DataEntity.ListEntity entity = getIntent().getParcelableExtra("entity");

        findViewById(R.id.avatar);
        findViewById(R.id.avatar_mask);
        balanceView = findViewById(R.id.card_balance);
        cardNoView = findViewById(R.id.card_number);
        payButton = findViewById(R.id.pay);

        findViewById(R.id.button_back);
        moneyInput = findViewById(R.id.money_input);

        cardNoView.setText(entity.getCard_no());
        balanceView.setText(entity.getBalance());

        payButton.setOnClickListener(new RechargeSubmitListener(this, entity));
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        // Only the order endpoint is handled. A code 0 response opens the WeChat pay screen with
        // the amount the order was made for.
        if (code == ApiEndpoint.order.getCode()) {
            OrderEntity entity = (OrderEntity) parcelable;

            if (entity.getCode() == 0) {
                // The order number and order id from the reply, along with the same "7" string
                // that RechargeSubmitListener sends, are passed on to the pay screen.
                ApiUtils.startWxPayActivity(this, "办卡充值", entity.getData().getMoney(),
                        "7", entity.getData().getOrder_sn(), entity.getData().getOrder_id());
            }
        }
    }
}
