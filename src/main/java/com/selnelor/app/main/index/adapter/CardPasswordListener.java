package com.selnelor.app.main.index.adapter;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Called with the card whose change-password button was pressed.
 */
public interface CardPasswordListener {
    
    /**
     * Implementations receive the same entity object the row holds.
     */
    void onChangePassword(CardListEntity.DataEntity.ListEntity entity);
}
