/*
 * Recharge callback for a card row that opens RechargeDetailActivity with the chosen card entity
 * under the extra "entity", which that activity reads in init to fill its card number and balance.
 */
package com.selnelor.app.main.mine.activity;

import android.content.Intent;

import com.selnelor.app.main.index.adapter.CardRechargeListener;
import com.selnelor.app.main.index.entity.CardListEntity;

final class MyCardsDetailListener implements CardRechargeListener {
    private MyCardsActivity activity;

    MyCardsDetailListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRecharge(CardListEntity.DataEntity.ListEntity entity) {
        Intent intent = new Intent(activity, RechargeDetailActivity.class);
        intent.putExtra("entity", entity);
        activity.startActivity(intent);
    }
}
