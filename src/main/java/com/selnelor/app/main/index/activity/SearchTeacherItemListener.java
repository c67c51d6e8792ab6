/*
 * Selection callback for teacher results in search. It takes the teacher entry at the chosen
 * position and opens the teacher screen for it through ApiUtils, as TeacherListItemListener does
 * from the coach list.
 */
package com.selnelor.app.main.index.activity;

import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.main.index.PositionCallback;
import com.selnelor.app.main.index.entity.TeacherListEntity;

import java.util.List;

final class SearchTeacherItemListener implements PositionCallback {

    private SearchActivity searchActivity;
    private List teacherList;

    SearchTeacherItemListener(SearchActivity searchActivity, List teacherList) {
        this.searchActivity = searchActivity;
        this.teacherList = teacherList;
    }

    @Override
    public final void select(int position) {
        // The raw list must contain only TeacherListEntity.DataEntity.ListEntity values, or this
        // cast fails.
        final TeacherListEntity.DataEntity.ListEntity listEntity = (TeacherListEntity.DataEntity.ListEntity) teacherList.get(position);
        ApiUtils.startTeacherActivity(searchActivity, listEntity);
    }
}
