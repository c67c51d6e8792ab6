/*
 * Caches the six text views of one match row, looked up by id once when the holder is built, so
 * each bind in MatchListAdapter sets text without repeating findViewById.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class MatchViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so MatchListAdapter can set the text on these fields directly.
     */
    TextView title;
    TextView orderSn;
    TextView addTime;
    TextView itemName;
    TextView beginTime;
    TextView name;

    public MatchViewHolder(MatchListAdapter adapter, View itemView) {
        super(itemView);
        title = itemView.findViewById(com.selnelor.app.R.id.title);
        orderSn = itemView.findViewById(com.selnelor.app.R.id.order_sn);
        addTime = itemView.findViewById(com.selnelor.app.R.id.add_time);
        itemName = itemView.findViewById(com.selnelor.app.R.id.item_name);
        beginTime = itemView.findViewById(com.selnelor.app.R.id.begin_time);
        name = itemView.findViewById(com.selnelor.app.R.id.name);
    }
}
