/*
 * Ties a row's recharge button to CardAdapter's recharge callback. It keeps the adapter rather
 * than the callback, so the callback is read from the adapter's field at tap time, with the entity
 * fixed at bind.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Handles the recharge button; it passes the bound card entity to rechargeListener.
 */
final class CardRechargeClickListener implements View.OnClickListener {
    
    private CardAdapter adapter;
    
    private CardListEntity.DataEntity.ListEntity entity;
    
    CardRechargeClickListener(CardAdapter     adapter,
                          CardListEntity.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view) {
        adapter.rechargeListener.onRecharge(entity);
    }
}
