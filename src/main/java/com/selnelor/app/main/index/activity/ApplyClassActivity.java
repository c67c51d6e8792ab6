/*
 * Lets the user apply for a class paid with a membership card. On start it reads the class id and
 * name from the intent and asks for the cards usable for that class. The reply fills a list whose
 * first card starts selected. The notice dialog and the checkbox together track whether the user
 * has agreed. The order reply, handled here, opens the pay screen, returns to login or shows the
 * server's message.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.CouponAdapter;
import com.selnelor.app.main.index.entity.BeforClassEntity;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.match.ChoiceCallback;
import com.selnelor.app.main.match.NoticeDialogFragment;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * Class application: pick a membership card to pay with, agree to the training notice and submit
 * a class order (type "5"), which opens the pay screen.
 */
public class ApplyClassActivity extends BaseActivity implements ResponseCallback, ChoiceCallback {

    /**
     * Id of the class, from the "id" extra; the card list request names it.
     */
    String classId;

    /**
     * Id of the card to pay with. It is set to the first card when the list arrives, so it stays
     * null if no card comes back.
     */
    String cardId;

    /**
     * Whether the user has agreed to the notice; transferValue sets it from the dialog's choice.
     */
    boolean agreed;

    private String className;

    private CheckBox agreeBox;

    private RecyclerView cardList;

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new ApplyClassFinishListener(this));
        setTopRightGone();
        setTitle("课程报名");

        classId = getIntent().getStringExtra("id");
        // Shown in the header and later passed to the pay screen as the item's name.
        className = getIntent().getStringExtra("name");

        ((TextView) findViewById(R.id.tv_apply_class_name)).setText(className);
        cardList = findViewById(R.id.rv_apply_cards);
        cardList.setLayoutManager(new LinearLayoutManager(this));
        // A 10dp gap below each card.
        cardList.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 10f)));
        agreeBox = findViewById(R.id.cb_apply_agree);
        agreeBox.setOnCheckedChangeListener(new ApplyClassCheckListener(this));
        findViewById(R.id.tv_apply_agreement).setOnClickListener(new ApplyClassAgreementListener(this));
        findViewById(R.id.btn_apply_submit).setOnClickListener(new ApplyClassSubmitListener(this));

        // The reply comes back to onResponse under the beforeorder code; "beforeOrder" is the
        // request's tag.
        CoachApi.loadBeforeClasses(this, classId, "beforeOrder");
    }

    /**
     * Shows the training notice (type 5); the choice comes back in transferValue.
     */
    final void showAgreement() {
        NoticeDialogFragment dialogFragment = new NoticeDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", 5);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "notice");
    }

    @Override
    public void transferValue(boolean key) {
        // The checkbox listener keeps agreed in step.
        agreeBox.setChecked(key);
        // Also set directly, because setChecked notifies the listener only when the checked state
        // actually changes.
        agreed = key;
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
        if (methodId == ApiEndpoint.beforeorder.getCode()) {
            BeforClassEntity beforEntity = (BeforClassEntity) entity;
            // A non-zero code or missing data leaves the list without an adapter, so it stays
            // empty.
            if (beforEntity.getCode() == 0 && beforEntity.getData() != null) {
                List<BeforClassEntity.DataEntity.CardEntity> cards = beforEntity.getData().getList();
                // Card 0 is the adapter's starting selection, so it is the card paid with until
                // another one is tapped.
                if (cards != null && cards.size() > 0) {
                    cards.get(0).setClick(true);
                    cardId = cards.get(0).getId();
                }
                CouponAdapter couponAdapter = new CouponAdapter(this, cards);
                couponAdapter.setListener(new ApplyClassCardSelectListener(this, cards));
                cardList.setAdapter(couponAdapter);
            }
        } else if (methodId == ApiEndpoint.order.getCode()) {
            OrderEntity orderEntity = (OrderEntity) entity;
            if (orderEntity.getCode() == 0) {
                // Type "5" marks a class order for the pay screen, with the class name as the
                // item.
                ApiUtils.startWxPayActivity(this, className,
                        orderEntity.getData().getMoney(), "5",
                        orderEntity.getData().getOrder_sn(),
                        orderEntity.getData().getOrder_id());
            } else if (orderEntity.getCode() == 13 || orderEntity.getCode() == 20) {
                // Codes 13 and 20 are handled as a lost login: the stored user info is cleared
                // before the login screen opens.
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            } else {
                Toast.makeText(this, orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
