/*
 * Click handler that closes the goods list screen by calling finish on the MyGoodsListActivity it
 * holds.
 */
package com.selnelor.app.main.mine.activity;

import android.view.View;

final class MyGoodsListCloseListener implements View.OnClickListener {
    private MyGoodsListActivity activity;

    MyGoodsListCloseListener(MyGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
