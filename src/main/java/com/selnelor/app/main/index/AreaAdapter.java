/*
 * List adapter for the area picker dialog: each row shows the name of one area from the list it
 * was given. The fragment only supplies the context used for inflation.
 */
package com.selnelor.app.main.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.AreaEntity;

import java.util.List;

final class AreaAdapter extends BaseAdapter {

    private IndexFragment fragment;
    private List areas;

    AreaAdapter(IndexFragment fragment, List areas) {
        this.fragment = fragment;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the dialog shows no rows.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no recycled row is offered. fragment.activity must already be
            // set, and the fragment sets it in onCreateView.
            view = LayoutInflater.from(fragment.activity).inflate(R.layout.view_area_item, null);
        }
        TextView name = view.findViewById(R.id.areaName);
        // Elements are cast to AreaEntity, so the raw list must hold only those.
        AreaEntity area = (AreaEntity) areas.get(position);
        name.setText(area.getArea_name());
        return view;
    }
}
