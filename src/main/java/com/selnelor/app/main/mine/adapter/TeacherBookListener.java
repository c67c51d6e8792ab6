package com.selnelor.app.main.mine.adapter;

import android.view.View;

import com.selnelor.app.main.match.OrderApi;

/**
 * Each click calls OrderApi.getOrder with three empty strings and a new TeacherBookCallback for
 * the reply.
 */
final class TeacherBookListener implements View.OnClickListener {

    TeacherBookListener(TeacherListAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        OrderApi.getInstance().getOrder(new TeacherBookCallback(this),"","","");
    }
}
