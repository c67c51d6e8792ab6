package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Handles the delete button; it passes the bound card entity to cardListener.
 */
final class CardItemClickListener implements View.OnClickListener {
    
    private CardAdapter adapter;
    
    private CardListEntity.DataEntity.ListEntity entity;
    
    CardItemClickListener(CardAdapter     adapter,
                          CardListEntity.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view) {
        adapter.cardListener.onCardClick(entity);
    }
}
