package com.selnelor.app.main.index.adapter;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Called with the card whose delete button was pressed.
 */
public interface CardItemListener {
    
    void onCardClick(CardListEntity.DataEntity.ListEntity entity);
}
