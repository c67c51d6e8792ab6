/*
 * Handles taps on the schedule grid of a SubscribSelectFragment by toggling a slot in or out of
 * its selection. It reads the SubscribEntity stored as the tapped view's tag and rejects sold
 * slots (state 1) with a toast. It caps the selection at two slots. It keeps the fragment's
 * selected list, the rows of selectedList, totalPrice, the summary bar and the price text in step.
 * It writes straight to the fragment's package-visible fields, so onCreateView must have set them
 * before the first tap.
 */
package com.selnelor.app.main.reservation.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.SubscribEntity;
import com.selnelor.app.main.reservation.adapter.OnCellClickListener;

final class SubscribCellListener implements OnCellClickListener {
    private SubscribSelectFragment fragment;

    SubscribCellListener(SubscribSelectFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onCellClick(View v, int position_hor, int position_ver) {

        // A view without a tag skips the toggle but still refreshes the summary bar and price
        // below.
        SubscribEntity subscribEntity = (SubscribEntity) v.getTag();
        if (subscribEntity != null) {
            // getState must hold an integer string; parseInt throws on anything else.
            if (Integer.parseInt(subscribEntity.getState()) == 1) {
                Toast.makeText(fragment.getActivity(), "已售", Toast.LENGTH_SHORT).show();
            } else {
                // On deselect, the price is subtracted and the whole row list is rebuilt from the
                // remaining selection, because rows are not tied to individual entities.
                if (fragment.selected.contains(subscribEntity)) {
                    fragment.totalPrice -= Double.parseDouble(subscribEntity.getPrice());
                    v.setSelected(false);
                    subscribEntity.setClicked(false);
                    fragment.selected.remove(subscribEntity);
                    fragment.selectedList.removeAllViews();
                    for (int i = 0; i < fragment.selected.size(); i++) {
                        View row = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_item_reservation, null);
                        TextView title = row.findViewById(R.id.label);
                        title.setText(fragment.rowTitles.get(fragment.selected.get(i).getHorizontalPosition()).getName() + " " + fragment.selected.get(i).getBegin() + "-" + fragment.selected.get(i).getEnd());
                        fragment.selectedList.addView(row);
                    }
                } else {
                    // A third selection is refused, and the method returns before the summary
                    // update, so the display stays unchanged.
                    if (fragment.selected.size() == 2) {
                        Toast.makeText(fragment.getActivity(), "最多只能预订2个场地", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fragment.selected.add(subscribEntity);
                    subscribEntity.setClicked(true);
                    v.setSelected(true);
                    // The positions are stored crosswise: the horizontal position receives
                    // position_ver. That is the index used into rowTitles below and again when
                    // rows are rebuilt on deselect, so both give the same title.
                    subscribEntity.setVerticalPosition(position_hor);
                    subscribEntity.setHorizontalPosition(position_ver);
                    View row = LayoutInflater.from(fragment.getContext()).inflate(R.layout.list_item_reservation, null);
                    TextView title = row.findViewById(R.id.label);
                    title.setText(fragment.rowTitles.get(position_ver).getName() + " " + subscribEntity.getBegin() + "-" + subscribEntity.getEnd());
                    fragment.selectedList.addView(row);

                    // Prices are parsed as doubles; for example, slots priced 30 and 45.5 give a
                    // totalPrice of 75.5.
                    fragment.totalPrice += Double.parseDouble(subscribEntity.getPrice());


                }
            }
        }
        // The summary bar is hidden while anything is selected and shown again once the selection
        // is empty.
        if (fragment.selected.size() > 0) {
            fragment.summaryBar.setVisibility(View.GONE);
        } else {
            fragment.summaryBar.setVisibility(View.VISIBLE);
        }
        // String.valueOf renders the total as, for example, "75.5" or "0.0" inside the
        // price_symbol format.
        fragment.priceText.setText(String.format(fragment.getString(R.string.price_symbol), String.valueOf(fragment.totalPrice)));

    }
}
