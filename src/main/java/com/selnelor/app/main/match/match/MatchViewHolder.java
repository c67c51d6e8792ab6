/*
 * Caches the title, date and image views of one layout_match row, so MatchListAdapter can fill
 * them on each bind without looking them up again.
 */
package com.selnelor.app.main.match.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class MatchViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView dateView;
    TextView titleView;

    public MatchViewHolder(MatchListAdapter matchListAdapter, View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_match_title);
        dateView = view.findViewById(R.id.tv_date);
        imageView = view.findViewById(R.id.iv_match);
    }
}
