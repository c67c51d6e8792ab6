/*
 * Opens the detail screen for the pattern at a clicked position, looking it up in the list it was
 * given when the pattern reply arrived.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.CardPatternEntity;
import com.selnelor.app.network.ApiUtils;

import java.util.List;

/**
 * Opens the card detail for a tapped pattern row, as the row's buy button does.
 */
final class CardPatternItemListener implements OnItemClickListener {
    private CardRechargeDelegate activity;
    private List<CardPatternEntity.DataEntity.ListEntity> patterns;

    CardPatternItemListener(CardRechargeDelegate activity, List<CardPatternEntity.DataEntity.ListEntity> patterns) {
        this.activity = activity;
        this.patterns = patterns;
    }

    @Override
    public final void onItemClick(int position) {
        // The list is the same instance the PatternAdapter shows, so position 2 opens the third
        // row's pattern.
        ApiUtils.startCardDetailActivity(activity, patterns.get(position));
    }
}
