/*
 * Reports a tap on a whole card row to CardAdapter's positionListener, passing the position
 * captured at bind time rather than looking it up when tapped.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

final class CardPositionClickListener
        implements View.OnClickListener {
    
    private CardAdapter adapter;
    private int         position;
    
    CardPositionClickListener(CardAdapter adapter,
                              int         position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        adapter.positionListener.onItemClick(position);
    }
}
