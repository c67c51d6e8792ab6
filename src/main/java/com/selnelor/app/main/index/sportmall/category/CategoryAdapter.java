/*
 * Category list adapter that creates CategoryViewHolder rows and tracks which position is
 * highlighted.
 */
package com.selnelor.app.main.index.sportmall.category;

import android.content.Context;
import android.view.View;

import com.selnelor.app.main.index.sportmall.OnPositionSelectedListener;
import com.selnelor.app.main.index.sportmall.entity.CategoryEntity;

import java.util.List;

public final class CategoryAdapter extends BaseListAdapter<CategoryEntity.DataEntity.ListEntity> {

    /**
     * Read by CategoryViewHolder.bind; starts at 0, so the first category is highlighted until
     * another position is set.
     */
    int selectedPosition;     // 当前选中项
    /**
     * Used by the holders to resolve colours.
     */
    Context context;

    public CategoryAdapter(Context context, List<CategoryEntity.DataEntity.ListEntity> items,
                           OnPositionSelectedListener listener) {
        super(context, items, listener);

        this.context = context;
    }

    @Override
    protected final BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new CategoryViewHolder(this, itemView, viewType, listener);
    }

    public final void setSelectedPosition(int position) {

        selectedPosition = position;
        // Full rebind, so both the previously selected row and the new one redraw.
        notifyDataSetChanged();
    }
}
