/*
 * Shows one membership card pattern from the "entity" extra, with its image, name and price, and
 * lets the user buy it. buyCard sends an order of type "4" carrying the card's id. The order reply
 * is handled in onResponse, which opens the pay screen on success and sends the user to login on
 * codes 13 and 20. On any other code it shows the server's message, if there is one.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import org.json.JSONObject;

/**
 * Detail of one card pattern passed in the "entity" extra, with a buy button that places a card
 * order (type "4") and opens the pay screen.
 */
public class CardDetailActivity extends BaseActivity implements ResponseCallback {

    /**
     * Required; init dereferences it without a null check.
     */
    CardPatternEntity.DataEntity.ListEntity cardEntity;

    private ImageView imageView;

    private TextView nameView;

    private TextView priceView;

    private Button buyButton;

    @Override
    protected int getContentView() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new CardDetailFinishListener(this));
        setTopRightGone();
        setTitle("会员卡详情");

        cardEntity = getIntent().getParcelableExtra("entity");

        imageView = findViewById(R.id.iv_card_image);
        nameView = findViewById(R.id.tv_card_name);
        priceView = findViewById(R.id.tv_card_price);
        buyButton = findViewById(R.id.btn_card_buy);

        // Glide loads the image off the main thread and sets it into the view when it is ready.
        Glide.with(this).load(cardEntity.getImg()).into(imageView);
        nameView.setText(cardEntity.getName());
        // The price is shown exactly as given, after a yuan sign.
        priceView.setText("¥" + cardEntity.getPrice());

        buyButton.setOnClickListener(new CardDetailBuyListener(this));
    }

    /**
     * Orders this card; for example id 5 gives the param {"id":"5"}.
     */
    final void buyCard() {
        // The id is turned into a string and quoted, so it is always sent as a JSON string; quote
        // also escapes any quote or backslash in it.
        String param = "{\"id\":" + JSONObject.quote(String.valueOf(cardEntity.getId())) + "}";
        // Tagged "order"; the reply comes back to onResponse under the order endpoint's code.
        OrderApi.getInstance().getOrder(this, param, "4", "order");
    }

    @Override
    public boolean dispatchResult(String methodType) {
        // Returning false lets the dispatcher parse the body and call onResponse.
        return false;
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {
        if (methodId == ApiEndpoint.order.getCode()) {
            OrderEntity orderEntity = (OrderEntity) entity;
            if (orderEntity.getCode() == 0) {
                // The card's name is the item shown on the pay screen, and "4" marks a card order.
                ApiUtils.startWxPayActivity(this, cardEntity.getName(),
                        orderEntity.getData().getMoney(), "4",
                        orderEntity.getData().getOrder_sn(),
                        orderEntity.getData().getOrder_id());
            } else if (orderEntity.getCode() == 13 || orderEntity.getCode() == 20) {
                // Stored user info is cleared first, so the login screen starts from a logged-out
                // state.
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            } else if (!TextUtils.isEmpty(orderEntity.getMessage())) {
                Toast.makeText(this, orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
