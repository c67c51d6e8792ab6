/*
 * Handles a tap on a child row of ClassesActivity that always reads the children of the first
 * group, at index 0. It records the child id, then either opens the teacher list or reloads the
 * training list, and finally highlights the tapped row.
 */
package com.selnelor.app.main.index.activity;

import android.util.Log;

import com.selnelor.app.main.index.adapter.ClassTypeChildAdapter;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.ClassTypeEntity;
import com.selnelor.app.network.ApiUtils;

final class ClassesChildSelectListener implements OnItemClickListener {
    private ClassesActivity activity;
    private ClassTypeEntity entity;
    private ClassTypeChildAdapter adapter;

    ClassesChildSelectListener(ClassesActivity activity, ClassTypeEntity entity, ClassTypeChildAdapter adapter) {
        this.activity = activity;
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position) {
        // The group index is fixed at 0, so positions always refer to the first group's children,
        // unlike ChildSelectListener, which carries the chosen group's index.
        activity.selectedChildId = entity.getData().getList().get(0).get_child().get(position).getId();

        // An opt value of "2" opens the teacher list for this child in place of a training list
        // reload.
        if (entity.getData().getList().get(0).get_child().get(position).getOpt().equals("2")) {
            String id = entity.getData().getList().get(0).get_child().get(position).getId();
            Log.e("私教id", "id = " + id);
            ApiUtils.startTeacherListActivity(activity, id);
        } else {
            activity.loadTrainList(activity.selectedTypeId, activity.selectedChildId);
        }

        // This runs on both branches, so the tapped row is marked selected even when the teacher
        // list is opened.
        adapter.setSelectedPosition(position);
    }
}
