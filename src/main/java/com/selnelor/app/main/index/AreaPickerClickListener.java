/*
 * Opens the area picker as a small dialog near the top-left of the screen, filled from the
 * fragment's cached park list. Tapping a row goes to AreaItemClickListener, which gets the same
 * list and dialog. If the park reply carried a non-zero code, its message is shown as a toast
 * instead.
 */
package com.selnelor.app.main.index;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.AreaEntity;

import java.util.List;

final class AreaPickerClickListener implements View.OnClickListener {

    private IndexFragment fragment;

    AreaPickerClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // the park list has not been loaded yet
        if (fragment.parkList == null) {
            return;
        }
        Dialog dialog = new Dialog(fragment.getActivity(),
                R.style.Translucent_NoTitle);
        View contentView = View.inflate(fragment.getActivity(),
                R.layout.dialog_area_picker, null);
        ListView areaList = contentView.findViewById(R.id.areas);
        // Code 0 is treated as success, which matches how the fragment handles the same park
        // reply.
        if (fragment.parkList.getCode() == 0) {
            final List<AreaEntity> areas = fragment.parkList.getData();
            areaList.setAdapter(new AreaAdapter(fragment, areas));
            areaList.setOnItemClickListener(new AreaItemClickListener(fragment, areas, dialog));
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
            DisplayMetrics dm = fragment.getResources().getDisplayMetrics();
            lp.x = 0;
            // Offsets are in dp scaled to pixels. At density 2, the dialog starts 96 px from the
            // top and is 280 px wide.
            lp.y = (int) (48 * dm.density);
            lp.width = (int) (140 * dm.density);
            // The edited lp is written back to the window so the new position and width apply.
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            Toast.makeText(fragment.activity, fragment.parkList.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
