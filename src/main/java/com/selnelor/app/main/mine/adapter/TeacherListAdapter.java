package com.selnelor.app.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MyTeacherListEntity;

import java.util.List;

/**
 * Shows a list of teachers, one item_teacher_list row each. onCreateViewHolder inflates a row into
 * a TeacherViewHolder. onBindViewHolder fills its text from format resources, loads the teacher
 * image with Glide, and uses the teacher's state to show or hide the state icon and book button.
 * Every bind attaches a fresh TeacherBookListener.
 */
public final class TeacherListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyTeacherListEntity.DataEntity.ListEntity> teachers;

    public TeacherListAdapter(Context context,List<MyTeacherListEntity.DataEntity.ListEntity> teachers){
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return teachers == null?0:teachers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeacherViewHolder viewHolder = (TeacherViewHolder) holder;
        MyTeacherListEntity.DataEntity.ListEntity teacher = teachers.get(position);
        viewHolder.tvTitle.setText(teacher.getTitle());
        String id = String.format(context.getResources().getString(R.string.str_title_teacher_id_format),teacher.getCoach_id());
        viewHolder.tvCoachId.setText(id);
        String price = String.format(context.getResources().getString(R.string.str_title_teacher_price_format),teacher.getMoney());
        viewHolder.tvPrice.setText(price);
        // The status text comes from status_des as given; unlike the order adapters, no number is
        // parsed here.
        String status = String.format(context.getResources().getString(R.string.str_goods_order_status_format),teacher.getStatus_des());
        viewHolder.tvStatus.setText(status);
        // The name is formatted with str_goods_format, the same resource the order lists use for
        // their goods line.
        String name = String.format(context.getResources().getString(R.string.str_goods_format),teacher.getName());
        viewHolder.tvName.setText(name);
        // Glide loads the image asynchronously into ivAvatar and ties the request to this
        // context's lifecycle.
        Glide.with(context)
                .load(teacher.getImg())
                .into(viewHolder.ivAvatar);
        String descript = String.format(context.getResources().getString(R.string.str_teacher_title_format),teacher.getName());
        viewHolder.tvDescription.setText(descript);
        // A state of "0" hides the state icon and book button; any other integer shows both. Both
        // branches set visibility, so a recycled row never keeps the old value. A non-numeric or
        // null state throws NumberFormatException.
        if (Integer.parseInt(teacher.getState()) == 0){
            viewHolder.ivState.setVisibility(View.GONE);
            viewHolder.tvBook.setVisibility(View.GONE);
        }else{
            viewHolder.ivState.setVisibility(View.VISIBLE);
            viewHolder.tvBook.setVisibility(View.VISIBLE);
        }
        viewHolder.tvBook.setOnClickListener(new TeacherBookListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_list,parent,false);
        return new TeacherViewHolder(this,view);
    }
}
