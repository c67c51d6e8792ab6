/*
 * Keeps the bind-card dialog's area label and area id in step with its spinner. On each selection
 * it writes the chosen name into the dialog's text view and the matching entity's id into the
 * dialog's areaId field.
 */
package com.selnelor.app.main.index.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selnelor.app.main.index.entity.AreaEntity;

import java.util.List;

final class AreaSelectListener implements AdapterView.OnItemSelectedListener {

    private String[] areaNames;
    private List areaList;
    private BindCardDialog owner;

    AreaSelectListener(BindCardDialog bindCardDialog, String[] areas, List<AreaEntity> areaList) {
        this.owner = bindCardDialog;
        this.areaNames = areas;
        this.areaList = areaList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.areaText.setText(areaNames[position]);
        // Position indexes areaNames and areaList in parallel, because the dialog builds the names
        // array from this same list in the same order.
        AreaEntity areaEntity = (AreaEntity) areaList.get(position);
        owner.areaId = areaEntity.getArea_id();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
