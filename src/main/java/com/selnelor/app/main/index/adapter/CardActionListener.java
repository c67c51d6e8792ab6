package com.selnelor.app.main.index.adapter;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Called with the card whose detail button was pressed.
 */
public interface CardActionListener {
    
    void onCardAction(CardListEntity.DataEntity.ListEntity entity);
}
