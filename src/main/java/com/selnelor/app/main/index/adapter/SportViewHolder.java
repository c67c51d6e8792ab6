/*
 * Keeps the icon and title views of one sport row, found once by id, so SportAdapter's binds can
 * reuse them.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 运动ViewHolder
 */
public final class SportViewHolder extends RecyclerView.ViewHolder {

    ImageView iconView;
    TextView  titleView;

    public SportViewHolder(SportAdapter adapter, View view) {
        super(view);
        iconView = view.findViewById(R.id.sport_icon);
        titleView = view.findViewById(R.id.title);
    }
}
