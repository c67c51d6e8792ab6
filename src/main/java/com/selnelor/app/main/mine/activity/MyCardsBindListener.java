/*
 * Click handler for the cards screen that opens a BindCardDialog, made with an empty argument
 * string, through the activity's support fragment manager under the tag "bind".
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

import com.selnelor.app.main.index.ui.BindCardDialog;

final class MyCardsBindListener implements View.OnClickListener {
    private MyCardsActivity activity;

    MyCardsBindListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BindCardDialog dialog = BindCardDialog.newInstance("");
        dialog.show(activity.getSupportFragmentManager(), "bind");
    }
}
