/*
 * Opens ClassDetailActivity for one training class row, putting the row's entity into the intent
 * under the key "classEntity".
 */
package com.selnelor.app.main.index.adapter;

import android.content.Intent;
import android.view.View;

import com.selnelor.app.main.index.activity.ClassDetailActivity;
import com.selnelor.app.main.index.entity.TrainListEntity.DataEntity;

final class TrainItemClickListener implements View.OnClickListener {
    private TrainListAdapter adapter;
    private DataEntity.ListEntity entity;

    TrainItemClickListener(TrainListAdapter trainListAdapter, DataEntity.ListEntity entity) {
        this.adapter = trainListAdapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, ClassDetailActivity.class);
        // This putExtra call only compiles if ListEntity is Serializable or Parcelable, so the
        // whole row object is carried to the detail screen.
        intent.putExtra("classEntity", this.entity);
        this.adapter.context.startActivity(intent);
    }
}
