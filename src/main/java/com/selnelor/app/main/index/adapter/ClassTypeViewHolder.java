/*
 * Caches the name TextView of a class-type chip row at creation, so ClassTypeAdapter can restyle
 * it on every bind.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class ClassTypeViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;

    public ClassTypeViewHolder(ClassTypeAdapter adapter, View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_class_type_name);
    }
}
