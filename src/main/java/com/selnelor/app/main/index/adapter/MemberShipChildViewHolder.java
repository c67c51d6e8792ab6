/*
 * Stores the name TextView of one membership child chip, so each bind can set its text and style
 * without a fresh view lookup.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class MemberShipChildViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;

    public MemberShipChildViewHolder(MemberShipChildAdapter adapter, View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_class_type_name);
    }
}
