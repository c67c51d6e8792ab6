/*
 * Holds the views of one teacher row, found once in the inflated item view, so each bind only sets
 * their contents.
 */
package com.selnelor.app.main.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelor.app.R;

public final class TeacherViewHolder extends RecyclerView.ViewHolder {
    TextView tvName;
    TextView tvCoachId;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvBook;
    ImageView ivAvatar;
    ImageView ivState;
    TextView tvDescription;
    TextView tvStatus;

    public TeacherViewHolder(TeacherListAdapter adapter, View view){
        super(view);

        ivAvatar = view.findViewById(R.id.iv_teacher_avatar);
        ivState = view.findViewById(R.id.iv_teacher_state);
        tvTitle = view.findViewById(R.id.tv_teacher_title);
        tvName = view.findViewById(R.id.tv_teacher_name);
        // The field names differ from the layout ids: tvCoachId shows the formatted coach id but
        // is found under tv_follow_num. tvBook is found under tv_teacher_pay, and the adapter
        // gives it the click listener.
        tvCoachId = view.findViewById(R.id.tv_follow_num);
        tvDescription = view.findViewById(R.id.tv_summary);
        tvPrice = view.findViewById(R.id.tv_teacher_price);
        tvBook = view.findViewById(R.id.tv_teacher_pay);
        tvStatus = view.findViewById(R.id.tv_teacher_status);
    }
}
