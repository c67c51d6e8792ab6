package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.OnItemClickListener;

/**
 * Handles a child click for the kind whose position was fixed when the child adapter was built.
 */
final class CardChildSelectListener implements OnItemClickListener {
    private CardKindSelectListener parent;
    private int position;

    CardChildSelectListener(CardKindSelectListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onItemClick(int childPosition) {
        parent.activity.childAdapter.setSelectedPosition(childPosition);
        // Reads the child list of the kind at position in the reply held by parent. childPosition
        // must fall within that list.
        parent.activity.selectedChildId = parent.entity.getData().getList().get(position).get_child().get(childPosition).getId();
        parent.activity.loadPatterns(parent.activity.selectedCardId, parent.activity.selectedChildId);
    }
}
