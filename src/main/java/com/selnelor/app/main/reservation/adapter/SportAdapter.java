/*
 * Lists sports, each with its name and an image that Glide loads from the sport's img value. A tap
 * goes through SportClickHandler, which reads the position stored in the item view's tag, to the
 * OnItemClickListener given at construction. A null list shows no items.
 */
package com.selnelor.app.main.reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.SportListEntity;

import java.util.List;

/**
 * 运动项目显示列表
 */
public final class SportAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<SportListEntity.DataEntity.ListEntity> sports;

	public SportAdapter(Context context, List<SportListEntity.DataEntity.ListEntity> sports, OnItemClickListener listener) {
		this.context = context;
		this.sports = sports;
		clickListener = listener;
	}

	@Override
	public int getItemCount() {
		return sports == null ? 0 : sports.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SportViewHolder viewHolder = (SportViewHolder) holder;
		SportListEntity.DataEntity.ListEntity sport = sports.get(position);
		viewHolder.nameText.setText(sport.getSport_name());
		Glide.with(context).load(sport.getImg()).into(viewHolder.imageView);
		// The position is stored as the tag because SportClickHandler reads it from there. It is
		// rewritten on each bind because item views are recycled across positions.
		viewHolder.itemView.setTag(position);
		viewHolder.itemView.setOnClickListener(new SportClickHandler(this));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_sport, parent, false);
		return new SportViewHolder(this, view);
	}

	/**
	 * Package-private so SportClickHandler can reach it.
	 */
	OnItemClickListener clickListener;
}
