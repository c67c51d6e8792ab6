/*
 * Binds a list of teachers into RecyclerView rows inflated from item_teacher_2, each showing a
 * photo, grade and name. A tap on a row reports its position through a PositionCallback set with
 * setListener, and the row's button gets a TeacherButtonListener. Photos load with Glide from each
 * entity's image value.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.PositionCallback;
import com.selnelor.app.main.index.entity.TeacherListEntity;

import java.util.List;

public final class TeacherListAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<TeacherListEntity.DataEntity.ListEntity> teachers;

    /**
     * Package-visible for TeacherListClickListener, which calls select on it without a null check,
     * so it has to be set before any row is tapped.
     */
    PositionCallback listener;

    public TeacherListAdapter(Context context, List<TeacherListEntity.DataEntity.ListEntity> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null teacher list is shown as zero rows.
        return null == teachers ? 0 : teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherListViewHolder teacherHolder = (TeacherListViewHolder) holder;
        TeacherListEntity.DataEntity.ListEntity entity = teachers.get(position);
        // getImg must not return null here; a row without an image is cleared, so a recycled view
        // does not keep the last coach's photo.
        if (!entity.getImg().isEmpty())
            Glide.with(context)
                    .load(entity.getImg())
                    .into(teacherHolder.imageView);
        else
            Glide.with(context).clear(teacherHolder.imageView);
        // The grade text goes into the view with id tv_class_type_name, as the holder maps it.
        teacherHolder.gradeText.setText(entity.getGrade());
        teacherHolder.nameText.setText(entity.getName());
        // Both listeners are replaced on every bind, so a recycled row reports its new position.
        teacherHolder.button.setOnClickListener(new TeacherButtonListener(this));
        teacherHolder.itemView.setOnClickListener(new TeacherListClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_teacher_2, parent, false);
        return new TeacherListViewHolder(this, view);
    }
}
