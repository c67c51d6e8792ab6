/*
 * Keeps the name TextView of a membership card chip, found once in the inflated row so every bind
 * reuses that lookup.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnelor.app.R;

public final class MemberShipCardViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;

    public MemberShipCardViewHolder(MemberShipCardAdapter adapter, View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_class_type_name);
    }
}
