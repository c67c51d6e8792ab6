/*
 * Row holder for one category: it shows the category name and, when its position equals the
 * adapter's selectedPosition, a visible indicator and text in the primary colour; any other row
 * hides the indicator and uses light gray text.
 */
package com.selnelor.app.main.index.sportmall.category;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.main.index.sportmall.OnPositionSelectedListener;
import com.selnelor.app.main.index.sportmall.entity.CategoryEntity;

final class CategoryViewHolder extends BaseViewHolder {

    private CategoryAdapter adapter;
    private TextView nameView;
    private View indicator;      // 选中的指示

    CategoryViewHolder(CategoryAdapter adapter,
                       View itemView,
                       int viewType,
                       OnPositionSelectedListener listener) {
        super(itemView, listener);

        this.adapter = adapter;
        nameView = itemView.findViewById(R.id.tv_category_name);
        indicator = itemView.findViewById(R.id.indicator);
    }

    @Override
    public final void bind(Object item, int position) {

        String name = ((CategoryEntity.DataEntity.ListEntity) item).getCat_name();
        nameView.setText(name);

        // Compares the bound position, so the highlight follows selectedPosition after each
        // notifyDataSetChanged.
        if (position == adapter.selectedPosition) {

            indicator.setVisibility(View.VISIBLE);
            nameView.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
            indicator.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.colorPrimary));
            // Both branches set a white background, so a recycled row never keeps a background
            // from another state.
            itemView.setBackgroundColor(Color.WHITE);
        } else {

            // INVISIBLE keeps the indicator's space, so the name does not shift between the two
            // states.
            indicator.setVisibility(View.INVISIBLE);
            nameView.setTextColor(ContextCompat.getColor(adapter.context, R.color.colorLightGray));
            itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
