/*
 * Selection callback for the coach list. It opens the coach screen through ApiUtils for the chosen
 * entry, taken from the same list that TeacherListActivity gave to the adapter.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.PositionCallback;
import com.selnelor.app.main.index.entity.TeacherListEntity;

import java.util.List;

final class TeacherListItemListener implements PositionCallback {
    private TeacherListActivity activity;
    private List teacherList;

    TeacherListItemListener(TeacherListActivity activity, List teacherList) {
        this.activity = activity;
        this.teacherList = teacherList;
    }

    @Override
    public final void select(int position) {
        // position must index the adapter's list, and the elements must be ListEntity.
        final TeacherListEntity.DataEntity.ListEntity listEntity = (TeacherListEntity.DataEntity.ListEntity) teacherList.get(position);
        // The whole entry is passed on, not just its id.
        ApiUtils.startTeacherActivity(activity, listEntity);
    }
}
