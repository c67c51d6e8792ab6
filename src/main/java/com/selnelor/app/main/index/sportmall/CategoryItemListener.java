/*
 * Handler for category rows: it stores the chosen position on the activity, highlights that row in
 * the activity's category adapter, and requests the goods of that category.
 */
package com.selnelor.app.main.index.sportmall;

import android.util.Log;

import com.selnelor.app.main.index.sportmall.entity.CategoryEntity;

final class CategoryItemListener implements OnPositionSelectedListener {
    private SportMallActivity activity;
    private CategoryEntity categoryEntity;

    CategoryItemListener(SportMallActivity activity, CategoryEntity categoryEntity) {
        this.activity = activity;
        this.categoryEntity = categoryEntity;
    }

    @Override
    public final void onPositionSelected(int position) {
        activity.selectedCategory = position;
        Log.d("p-------->", String.valueOf(activity.selectedCategory));
        activity.categoryAdapter.setSelectedPosition(activity.selectedCategory);

        // The position indexes the same list the adapter was built from, since both come from the
        // CategoryEntity passed in onResponse.
        activity.loadGoods(this.categoryEntity.getData()
                .getList().get(position).getGoods_cat_id());
    }
}
