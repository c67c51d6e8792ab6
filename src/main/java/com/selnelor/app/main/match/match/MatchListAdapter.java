/*
 * Binds match summaries into layout_match rows, showing each entry's image through Glide, its
 * title and its registration deadline. Taps go through a per-row MatchItemClickListener to the
 * OnItemClickCallback set with setOnItemClickListener, which MatchListFragment supplies.
 */
package com.selnelor.app.main.match.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.MatchListEntity;

import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter {
    /**
     * Read by MatchItemClickListener when a row is tapped, so it must be set before the first tap.
     */
    OnItemClickCallback listener;
    private Context context;
    private List<MatchListEntity.DataEntity.ListEntity> items;

    public MatchListAdapter(Context context, List<MatchListEntity.DataEntity.ListEntity> list) {
        this.context = context;
        this.items = list;
    }

    public final void setOnItemClickListener(OnItemClickCallback onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        // A null list yields zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) viewHolder;
        MatchListEntity.DataEntity.ListEntity listEntity = this.items.get(position);
        // getImg() must not be null; an empty URL loads nothing and clears the image a recycled
        // row still shows.
        if (!listEntity.getImg().isEmpty()) {
            Glide.with(this.context).load(listEntity.getImg()).into(matchViewHolder.imageView);
        } else {
            Glide.with(this.context).clear(matchViewHolder.imageView);
        }
        // Reads the title by position again, which gives the same entry as listEntity.
        matchViewHolder.titleView.setText(this.items.get(position).getTitle());
        matchViewHolder.dateView.setText(listEntity.getBaomingjiezhi_time());
        // The listener is recreated on every bind, so its captured position matches the row's
        // current contents.
        matchViewHolder.itemView.setOnClickListener(new MatchItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself.
        return new MatchViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.layout_match, viewGroup, false));
    }
}
