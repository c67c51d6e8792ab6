package com.selnelor.app.main.match.match;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.MatchItemListEntity;

/**
 * Records the tapped match item's name, id and price on the activity for the later submit.
 */
final class ApplyItemSelectListener implements OnItemClickListener {
    private ApplyActivity activity;
    private MatchItemListEntity matchEntity;

    ApplyItemSelectListener(ApplyActivity applyActivity, MatchItemListEntity matchItemListEntity) {
        this.activity = applyActivity;
        this.matchEntity = matchItemListEntity;
    }

    @Override
    public final void onItemClick(int position) {
        // position indexes the same item list the price adapter was built from, so both lists must stay
        // in step.
        MatchItemListEntity.DataEntity.ItemEntity itemEntity = this.matchEntity.getData().getItem().get(position);
        this.activity.itemName = itemEntity.getName();
        this.activity.activityItemId = itemEntity.getActivity_item_id();
        this.activity.itemPrice = itemEntity.getPrice();
    }
}
