package com.selnelor.app.main.index.activity;

import com.selnelor.app.main.index.adapter.OnItemClickListener;

/**
 * Switches the booked item when a row is tapped, and updates the id, the unit price and the price
 * label.
 */
final class TeacherItemSelectListener implements OnItemClickListener {
    private TeacherActivity activity;

    TeacherItemSelectListener(TeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.selectedItemId = activity.teacherEntity.getItem().get(position).getId();
        // The price string must parse as a double.
        activity.price = Double.parseDouble(activity.teacherEntity.getItem().get(position).getPrice());
        // The count is kept, so the total is count times the new unit price.
        activity.totalPriceView.setText("总金额 " + activity.count * activity.price + "元");
    }
}
