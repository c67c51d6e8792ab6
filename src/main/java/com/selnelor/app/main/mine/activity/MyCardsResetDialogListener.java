/*
 * Password callback for a card row that opens a ChangePasswordDialog, shown under the tag "reset"
 * through the activity's support fragment manager, with the chosen card in its arguments under the
 * key "entity".
 */
package com.selnelor.app.main.mine.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.selnelor.app.main.index.adapter.CardPasswordListener;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.index.ui.ChangePasswordDialog;

final class MyCardsResetDialogListener implements CardPasswordListener {
    private MyCardsActivity activity;

    MyCardsResetDialogListener(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChangePassword(CardListEntity.DataEntity.ListEntity entity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ChangePasswordDialog dialog = new ChangePasswordDialog();

        Bundle args = new Bundle();
        args.putParcelable("entity", entity);
        // The arguments go in before show, because a fragment's arguments can't be set once it has
        // been added.
        dialog.setArguments(args);

        dialog.show(manager, "reset");
    }
}
