/*
 * Keeps the title and icon views of one service row, found once by id, so each bind in
 * ServiceAdapter can set them without searching the row.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

/**
 * 服务ViewHolder
 */
public final class ServiceViewHolder
        extends RecyclerView.ViewHolder {
    
    TextView  titleView;
    ImageView iconView;
    
    public ServiceViewHolder(ServiceAdapter adapter,
            View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
    }
}
