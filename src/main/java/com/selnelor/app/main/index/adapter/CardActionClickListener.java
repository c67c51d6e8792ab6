package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Handles the detail button; it passes the bound card entity to actionListener.
 */
final class CardActionClickListener implements View.OnClickListener {
    
    private CardAdapter adapter;
    
    private CardListEntity.DataEntity.ListEntity entity;
    
    CardActionClickListener(CardAdapter adapter,
                            CardListEntity.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view) {
        adapter.actionListener.onCardAction(entity);
    }
}
