/*
 * Lists the child options of a membership card as selectable name chips in a RecyclerView,
 * highlights the chosen index and reports taps through an OnItemClickListener. setSelectedPosition
 * stores the index and rebinds all rows. onBindViewHolder compares each position with that index
 * to pick the highlighted or grey style, and attaches a MemberShipChildClickListener for the
 * position.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MemberShipCardEntity;

import java.util.List;

public final class MemberShipChildAdapter extends RecyclerView.Adapter {

    /**
     * Initially 0, so the first child is highlighted. For example, after setSelectedPosition(2)
     * only the third chip is white on bg_membership.
     */
    private int selectedPosition;

    private Context context;

    /**
     * MemberShipChildClickListener uses this without a check, so setListener must be called before
     * any tap.
     */
    OnItemClickListener listener;

    private List<MemberShipCardEntity.DataEntity.ListEntity.ChildEntity> children;

    public MemberShipChildAdapter(Context context, List<MemberShipCardEntity.DataEntity.ListEntity.ChildEntity> children) {
        this.context = context;
        this.children = children;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null children list counts as zero rows.
        return null == children ? 0 : children.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberShipChildViewHolder childHolder = (MemberShipChildViewHolder) holder;
        MemberShipCardEntity.DataEntity.ListEntity.ChildEntity entity = children.get(position);
        childHolder.nameText.setText(entity.getName());
        childHolder.itemView.setTag(position);
        childHolder.itemView.setOnClickListener(new MemberShipChildClickListener(this, position));
        if (selectedPosition == position) {
            childHolder.nameText.setBackgroundResource(R.drawable.bg_membership);
            childHolder.nameText.setTextColor(Color.WHITE);
        } else {
            childHolder.nameText.setBackgroundResource(R.drawable.shape_gray);
            childHolder.nameText.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_type, parent, false);
        // Each holder is created once and rebound many times, so per-row state comes only from
        // onBindViewHolder.
        return new MemberShipChildViewHolder(this, view);
    }
}
