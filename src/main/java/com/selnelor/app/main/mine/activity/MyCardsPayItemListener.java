/*
 * Item click handler that opens a PayCardDialog for the card at the clicked position. It passes
 * that card along with the activity's order id, title and money as arguments, and does nothing
 * unless all three of those activity fields are non-empty.
 */
package com.selnelor.app.main.mine.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.CardListEntity;
import com.selnelor.app.main.index.ui.PayCardDialog;

final class MyCardsPayItemListener implements OnItemClickListener {
    private MyCardsActivity activity;
    private CardListEntity entity;

    MyCardsPayItemListener(MyCardsActivity activity, CardListEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onItemClick(int position) {
        if (TextUtils.isEmpty(activity.orderId) || TextUtils.isEmpty(activity.title) || TextUtils.isEmpty(activity.money)) {
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        PayCardDialog dialog = new PayCardDialog();

        Bundle args = new Bundle();
        // The position indexes the list inside the entity given at construction, so it must match
        // the row order the cards were shown in.
        args.putParcelable("entity", (Parcelable) entity.getData().getList().get(position));
        args.putString("title", activity.title);
        args.putString("money", activity.money);
        args.putString("orderId", activity.orderId);

        dialog.setArguments(args);
        dialog.show(manager, "pay");
    }
}
