/*
 * Opens the detail screen for a tapped sport and passes the sport's name and id as the extras
 * title and id. The position indexes the full sports list from the index reply.
 */
package com.selnelor.app.main.index;

import android.content.Context;
import android.content.Intent;

import com.selnelor.app.main.index.activity.SportActivity;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.IndexEntity;

import java.util.List;

final class SportItemClickListener implements OnItemClickListener {

    private IndexFragment fragment;
    private List sports;

    SportItemClickListener(IndexFragment fragment, List sports) {
        this.fragment = fragment;
        this.sports = sports;
    }

    @Override
    public void onItemClick(int position) {
        IndexEntity.DataEntity.SportEntity sport = ((IndexEntity.DataEntity.SportEntity) sports.get(position));
        // The fragment's activity starts the screen, so it must be set before any tap.
        Context context = fragment.activity;
        Intent intent = new Intent(context, SportActivity.class);
        intent.putExtra("title", sport.getSport_name());
        intent.putExtra("id", sport.getSport_id());
        context.startActivity(intent);
    }

}
