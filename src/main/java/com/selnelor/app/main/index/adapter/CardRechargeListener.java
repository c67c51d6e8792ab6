package com.selnelor.app.main.index.adapter;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Called with the card whose recharge button was pressed.
 */
public interface CardRechargeListener {
    
    void onRecharge(CardListEntity.DataEntity.ListEntity entity);
}
