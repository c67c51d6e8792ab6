/*
 * Handles a tap on a child entry of the group chosen in ClassesGroupSelectListener, marking it
 * selected and then either opening a teacher list or reloading the training list for the type and
 * child.
 */
package com.selnelor.app.main.index.activity;

import android.util.Log;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.network.ApiUtils;

final class ChildSelectListener implements OnItemClickListener {
    private ClassesGroupSelectListener parent;
    /**
     * Index of the owning group in the entity's list, fixed when the group was tapped, so
     * childPosition is looked up inside that group's children.
     */
    private int position;

    ChildSelectListener(ClassesGroupSelectListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onItemClick(int childPosition) {
        parent.activity.childAdapter.setSelectedPosition(childPosition);
        parent.activity.selectedChildId = parent.entity.getData().getList().get(position).get_child().get(childPosition).getId();

        // An opt value of "2" opens the teacher list for that child instead of filtering, but
        // selectedChildId has already been updated either way.
        if (parent.entity.getData().getList().get(position).get_child().get(childPosition).getOpt().equals("2")) {
            String id = parent.entity.getData().getList().get(position).get_child().get(childPosition).getId();
            Log.e("私教id", "id = " + id);
            ApiUtils.startTeacherListActivity(parent.activity, id);
        } else {
            parent.activity.loadTrainList(parent.activity.selectedTypeId, parent.activity.selectedChildId);
        }
    }
}
