/*
 * Binds sport entries to rows from list_item_sport, showing a name and a Glide-loaded icon. The
 * row's position travels in the view's tag: each bind writes it, and SportClickListener reads it
 * back from the tapped view to call the listener given by setListener.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.IndexEntity;

import java.util.List;

/**
 * 运动列表数据适配器
 */
public final class SportAdapter extends RecyclerView.Adapter {

    private List<IndexEntity.DataEntity.SportEntity> sports;

    private Context                                  context;

    /**
     * Null until setListener is called; SportClickListener reads it on every tap.
     */
    OnItemClickListener listener;

    public SportAdapter(Context context,
                        List<IndexEntity.DataEntity.SportEntity> sports) {
        super();
        this.context = context;
        this.sports = sports;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return sports == null ? 0 : sports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        SportViewHolder sportVH = (SportViewHolder) holder;
        // 配置subView
        IndexEntity.DataEntity.SportEntity sport = sports.get(position);
        sportVH.titleView.setText(sport.getSport_name());
        Glide.with(context)
                .load(sport.getImg())
                .into(sportVH.iconView);
        // This must stay an Integer on itemView, because SportClickListener is attached to
        // itemView and casts the tag back; for row 3 it reports onItemClick(3).
        sportVH.itemView.setTag(Integer.valueOf(position));
        sportVH.itemView.setOnClickListener(new SportClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_sport, parent, false);
        return new SportViewHolder(this, view);
    }
}
