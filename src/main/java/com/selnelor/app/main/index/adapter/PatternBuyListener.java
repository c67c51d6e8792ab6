/*
 * Opens the card detail screen for the pattern bound to a row when its buy button is tapped, using
 * the adapter's context to start the screen.
 */
package com.selnelor.app.main.index.adapter;

import android.view.View;

import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.network.ApiUtils;

final class PatternBuyListener implements View.OnClickListener {

    private PatternAdapter adapter;

    private CardPatternEntity.DataEntity.ListEntity pattern;

    PatternBuyListener(PatternAdapter adapter, CardPatternEntity.DataEntity.ListEntity pattern) {
        this.adapter = adapter;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        ApiUtils.startCardDetailActivity(adapter.context, pattern);
    }
}
