/*
 * Binds service entries to rows from list_item_service, each showing a name and a Glide-loaded
 * icon. The click callback is given at construction. Each bind attaches a ServiceClickListener
 * holding the row's position, which hands that position to the callback when the row is tapped.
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
 * 服务适配器
 */
public final class ServiceAdapter
        extends RecyclerView.Adapter {
    
    private List<IndexEntity.DataEntity.ServiceEntity> services;
    
    private Context                                    context;
    
    /**
     * Package-private so ServiceClickListener can read it when a row is tapped.
     */
    OnItemClickListener listener;
    
    public ServiceAdapter(Context context,
                          List<IndexEntity.DataEntity.ServiceEntity> services,
                          OnItemClickListener listener) {
        super();
        this.context = context;
        this.services = services;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return services == null ? 0 : services.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        ServiceViewHolder serviceVH = (ServiceViewHolder) holder;
        // 配置subView
        IndexEntity.DataEntity.ServiceEntity service = services.get(position);
        serviceVH.titleView.setText(service.getService_name());
        Glide.with(context)
                .load(service.getImg())
                .into(serviceVH.iconView);
        // Stores the position as an Integer tag on the row, rewritten on every bind, so a recycled
        // row carries its current position.
        serviceVH.itemView.setTag(Integer.valueOf(position));
        serviceVH.itemView.setOnClickListener(new ServiceClickListener(this, position));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_service, parent, false);
        return new ServiceViewHolder(this, view);
    }
}
