/*
 * Keeps the container, name and price views of one teacher row, found once by id; TeacherAdapter
 * and TeacherItemClickListener recolour them to show whether the row is chosen.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.app.R;

/*
 * ViewHolder
 */
public final class TeacherViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    TextView priceView;

    LinearLayout container;
    public TeacherViewHolder(TeacherAdapter adapter, View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        nameView = itemView.findViewById(R.id.name);
        priceView = itemView.findViewById(R.id.price);
    }
}
