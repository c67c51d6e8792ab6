/*
 * Drives a three-level picker. init requests the card kinds for the stored area_id, and onResponse
 * branches on each reply's endpoint code. The kinds reply builds the kind adapter and a
 * CardKindSelectListener, then clicks position 0 through that listener. The click stores the kind
 * and child ids here, swaps in the child adapter and requests patterns. The patterns reply
 * replaces the pattern adapter. The package-visible fields and loadPatterns are the state
 * CardKindSelectListener reads and writes.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.MemberCardApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.MemberShipCardAdapter;
import com.selnelor.app.main.index.adapter.MemberShipChildAdapter;
import com.selnelor.app.main.index.adapter.PatternAdapter;
import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.main.index.entity.MemberShipCardEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * Card purchase screen: card kinds, the children of the picked kind, and the card patterns
 * for that pair. A pattern's buy button opens CardDetailActivity.
 */
public class CardRechargeDelegate extends BaseActivity implements ResponseCallback {

    /**
     * Id of the kind last picked, written by CardKindSelectListener before it calls loadPatterns.
     */
    String selectedCardId;

    /**
     * Id of the picked kind's first child, or "" when that kind has no children.
     */
    String selectedChildId;

    /**
     * Replaced on every kind click with an adapter over that kind's children.
     */
    MemberShipChildAdapter childAdapter;

    RecyclerView childList;

    private RecyclerView cardList;

    private RecyclerView patternList;

    @Override
    protected int getContentView() {
        return R.layout.activity_card_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new CardRechargeFinishListener(this));
        setTopRightGone();
        setTitle(getIntent().getStringExtra("title"));

        cardList = findViewById(R.id.rv_card_kind);
        childList = findViewById(R.id.rv_card_child);
        patternList = findViewById(R.id.rv_card_pattern);
        cardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        patternList.setLayoutManager(new LinearLayoutManager(this));
        // A 10dp gap below each pattern row.
        patternList.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 10f)));

        // Only the kinds are requested here; patterns wait until a kind is selected, since they
        // need both ids.
        MemberCardApi.loadMemberCards(this, AppPrefs.getString2("area_id"), "cardType");
    }

    /**
     * Loads the patterns of one kind and child; the reply replaces the pattern list.
     */
    final void loadPatterns(String cardId, String childId) {
        MemberCardApi.loadCardPatterns(this, cardId, childId, "cardTypeList");
    }

    @Override
    public boolean dispatchResult(String methodType) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged, so the lists keep whatever adapters they had.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {
        if (methodId == ApiEndpoint.cardtype.getCode()) {
            MemberShipCardEntity cardEntity = (MemberShipCardEntity) entity;
            // An error code, missing data or an empty list leaves the kind row empty and never
            // runs the first selection, so this reply sends no pattern request.
            if (cardEntity.getCode() == 0 && cardEntity.getData() != null
                    && cardEntity.getData().getList() != null
                    && cardEntity.getData().getList().size() > 0) {
                MemberShipCardAdapter cardAdapter = new MemberShipCardAdapter(this, cardEntity.getData().getList());
                CardKindSelectListener kindListener = new CardKindSelectListener(this, cardEntity, cardAdapter);
                cardAdapter.setListener(kindListener);
                cardList.setAdapter(cardAdapter);
                // The first kind starts selected, so its children and patterns are shown at once.
                kindListener.onItemClick(0);
            }
        } else if (methodId == ApiEndpoint.cardtypelist.getCode()) {
            CardPatternEntity patternEntity = (CardPatternEntity) entity;
            if (patternEntity.getCode() == 0 && patternEntity.getData() != null) {
                List<CardPatternEntity.DataEntity.ListEntity> patterns = patternEntity.getData().getList();
                // The listener and the adapter share one list, so a clicked position maps to the
                // row shown.
                patternList.setAdapter(new PatternAdapter(this, patterns, new CardPatternItemListener(this, patterns)));
            }
        }
    }
}
