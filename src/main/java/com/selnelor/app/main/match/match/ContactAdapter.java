/*
 * Shows contact names in a RecyclerView, one layout_contact row per entry. Each bound row gets a
 * ContactItemClickListener that carries its position and forwards taps to the listener set through
 * setOnItemSelectListener.
 */
package com.selnelor.app.main.match.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.OnItemClickListener;
import com.selnelor.app.main.index.entity.AddContactEntity;

import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so that ContactItemClickListener can read it; it must be set before any row
     * is tapped.
     */
    OnItemClickListener listener;
    private Context context;
    private List<AddContactEntity.DataEntity> items;

    public ContactAdapter(Context context, List<AddContactEntity.DataEntity> list) {
        this.context = context;
        this.items = list;
    }

    public final void setOnItemSelectListener(OnItemClickListener onItemSelectListener) {
        this.listener = onItemSelectListener;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty instead of failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        AddContactEntity.DataEntity dataEntity = this.items.get(position);
        holder.titleView.setText(dataEntity.getName());
        // A fresh listener is made on each bind, so a recycled row reports its new position.
        holder.itemView.setOnClickListener(new ContactItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContactViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.layout_contact, viewGroup, false));
    }
}
