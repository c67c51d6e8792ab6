/*
 * Shows membership card types as a RecyclerView of name chips with one of them highlighted, and
 * reports taps by position to an OnItemClickListener. The highlighted index is adapter state
 * changed through setSelectedPosition, which triggers a full rebind. Each bind gives the row a new
 * MemberShipCardClickListener that holds its position. The rows reuse the item_class_type layout
 * and the same styling as the class-type adapters: white text on bg_membership for the selected
 * chip, grey for the rest.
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

public final class MemberShipCardAdapter extends RecyclerView.Adapter {

    /**
     * Zero by default, so the first card shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition;

    private Context context;

    /**
     * MemberShipCardClickListener reads this directly without a null check, so it must be set
     * before a row is tapped.
     */
    OnItemClickListener listener;

    private List<MemberShipCardEntity.DataEntity.ListEntity> memberships;

    public MemberShipCardAdapter(Context context, List<MemberShipCardEntity.DataEntity.ListEntity> memberships) {
        this.context = context;
        this.memberships = memberships;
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
        return null == memberships ? 0 : memberships.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberShipCardViewHolder cardHolder = (MemberShipCardViewHolder) holder;
        MemberShipCardEntity.DataEntity.ListEntity entity = memberships.get(position);
        cardHolder.nameText.setText(entity.getName());
        cardHolder.itemView.setTag(position);
        cardHolder.itemView.setOnClickListener(new MemberShipCardClickListener(this, position));
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // previous row's style.
        if (selectedPosition == position) {
            cardHolder.nameText.setBackgroundResource(R.drawable.bg_membership);
            cardHolder.nameText.setTextColor(Color.WHITE);
        } else {
            cardHolder.nameText.setBackgroundResource(R.drawable.shape_gray);
            cardHolder.nameText.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_type, parent, false);
        return new MemberShipCardViewHolder(this, view);
    }
}
