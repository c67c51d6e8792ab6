/*
 * Handles a tap on an area row in the picker. It stores the chosen area id, shows the area's name
 * in the fragment's label, closes the dialog, reloads the home data and announces the change on
 * the event bus.
 */
package com.selnelor.app.main.index;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.AreaEntity;
import com.selnelor.app.main.index.event.AreaChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {

    private IndexFragment fragment;
    private List areas;
    private Dialog dialog;

    AreaItemClickListener(IndexFragment fragment, List areas, Dialog dialog) {
        this.fragment = fragment;
        this.areas = areas;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored first because loadData reads area_id from prefs; if these steps were reversed,
        // the reload would use the previous area.
        AppPrefs.putString2("area_id", ((AreaEntity) areas.get(position)).getArea_id());
        fragment.areaText.setText(((AreaEntity) areas.get(position)).getArea_name());
        dialog.dismiss();
        fragment.loadData();
        // Other subscribers learn of the new area after the reload has been requested.
        EventBus.getDefault().post(new AreaChangedEvent(true));
    }
}
