/*
 * Holds the name TextView of one child chip row. The view is found once when the holder is
 * created, so each later bind reuses it.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class ClassTypeChildViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;

    public ClassTypeChildViewHolder(ClassTypeChildAdapter adapter, View view) {
        super(view);
        nameText = view.findViewById(R.id.tv_class_type_name);
    }
}
