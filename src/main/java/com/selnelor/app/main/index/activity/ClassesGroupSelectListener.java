/*
 * Handles a tap on a class type. It stores the type id and the id of that type's first child on
 * ClassesActivity, reloads the training list for that pair, and replaces the child list's adapter
 * with one for the chosen group's children. Taps on the new child rows go to a
 * ChildSelectListener, which reaches the activity and data through this object.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.ClassTypeAdapter;
import com.selnelor.app.main.index.adapter.ClassTypeChildAdapter;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.ClassTypeEntity;

final class ClassesGroupSelectListener implements OnItemClickListener {
    /**
     * Package-visible so ChildSelectListener can reach the activity and the entity through its
     * parent.
     */
    final ClassesActivity activity;
    final ClassTypeEntity entity;
    private ClassTypeAdapter adapter;

    ClassesGroupSelectListener(ClassesActivity activity, ClassTypeEntity entity, ClassTypeAdapter adapter) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        activity.selectedTypeId = entity.getData().getList().get(position).getId();
        // The child defaults to the group's first entry, so each group needs at least one child or
        // get(0) throws.
        activity.selectedChildId = entity.getData().getList().get(position).get_child().get(0).getId();
        activity.loadTrainList(activity.selectedTypeId, activity.selectedChildId);

        activity.childAdapter = new ClassTypeChildAdapter(activity, entity
                .getData().getList().get(position).get_child(),
                new ChildSelectListener(this, position));
        activity.childList.setAdapter(activity.childAdapter);

        adapter.setSelectedPosition(position);
    }
}
