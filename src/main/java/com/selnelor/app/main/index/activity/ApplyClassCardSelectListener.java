/*
 * Item-click handler that records the chosen card on ApplyClassActivity; ApplyClassSubmitListener
 * later writes that value into the order JSON as card_id.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.BeforClassEntity;

import java.util.List;

final class ApplyClassCardSelectListener implements OnItemClickListener {
    private ApplyClassActivity activity;
    private List cardList;

    ApplyClassCardSelectListener(ApplyClassActivity activity, List cardList) {
        this.activity = activity;
        this.cardList = cardList;
    }

    @Override
    public final void onItemClick(int position) {
        // Each element of the raw list is cast, so the list must hold CardEntity values and
        // position must be within its size.
        activity.cardId = ((BeforClassEntity.DataEntity.CardEntity) cardList.get(position)).getId();
    }
}
