/*
 * Ties a row's password button to CardAdapter's password callback. The entity is fixed when
 * CardAdapter binds the row, and every rebind replaces the listener, so a tap reports the card the
 * row currently shows.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.CardListEntity;

/**
 * Handles the change-password button; it passes the bound card entity to passwordListener.
 */
final class CardPasswordClickListener implements View.OnClickListener {
    
    private CardAdapter adapter;
    
    private CardListEntity.DataEntity.ListEntity entity;
    
    CardPasswordClickListener(CardAdapter adapter,
                            CardListEntity.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view) {
        adapter.passwordListener.onChangePassword(entity);
    }
}
