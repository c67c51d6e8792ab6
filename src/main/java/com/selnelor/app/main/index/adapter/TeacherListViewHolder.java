/*
 * Caches the grade text, name text, avatar image and button of one teacher row when the holder is
 * created. The grade goes in the view with id tv_class_type_name, and TeacherListAdapter fills all
 * four views on each bind.
 */
package com.selnelor.app.main.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class TeacherListViewHolder extends RecyclerView.ViewHolder {

    TextView gradeText;

    TextView nameText;

    ImageView imageView;

    Button button;

    public TeacherListViewHolder(TeacherListAdapter adapter, View itemView) {
        super(itemView);
        gradeText = itemView.findViewById(R.id.tv_class_type_name);
        nameText = itemView.findViewById(R.id.tv_teacher_name);
        imageView = itemView.findViewById(R.id.iv_item_teacher_avatar);
        button = itemView.findViewById(R.id.btn_teacher);
    }
}
