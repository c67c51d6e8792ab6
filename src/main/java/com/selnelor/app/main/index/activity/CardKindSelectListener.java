package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.MemberShipCardAdapter;
import com.selnelor.app.main.index.adapter.MemberShipChildAdapter;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.MemberShipCardEntity;

import java.util.List;

/**
 * Handles a card kind click: picks its first child, reloads the patterns and swaps in a child
 * adapter bound to that kind.
 */
final class CardKindSelectListener implements OnItemClickListener {
    final CardRechargeDelegate activity;
    final MemberShipCardEntity entity;
    private MemberShipCardAdapter adapter;

    CardKindSelectListener(CardRechargeDelegate activity, MemberShipCardEntity entity, MemberShipCardAdapter adapter) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        // The position indexes the same list the card adapter was built from, so it must be below
        // that list's size.
        MemberShipCardEntity.DataEntity.ListEntity kind = entity.getData().getList().get(position);
        List<MemberShipCardEntity.DataEntity.ListEntity.ChildEntity> children = kind.get_child();
        // The screen's ids are written first because loadPatterns and the child listener both read
        // them.
        activity.selectedCardId = kind.getId();
        // A kind without children sends an empty child filter.
        activity.selectedChildId = children == null || children.isEmpty() ? "" : children.get(0).getId();
        // Every kind click sends a fresh pattern request, and its reply replaces the pattern list.
        activity.loadPatterns(activity.selectedCardId, activity.selectedChildId);

        // The child listener keeps this kind's position, so child clicks read this kind's children.
        activity.childAdapter = new MemberShipChildAdapter(activity, children);
        activity.childAdapter.setListener(new CardChildSelectListener(this, position));
        activity.childList.setAdapter(activity.childAdapter);

        // The kind highlight moves only after the child list and the pattern request are set up.
        adapter.setSelectedPosition(position);
    }
}
