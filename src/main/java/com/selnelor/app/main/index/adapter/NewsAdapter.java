/*
 * Binds news entries to rows from list_item_news, each with a Glide-loaded image and a title. A
 * tap on a row goes through NewsClickListener to the NewsItemListener set by setListener, carrying
 * the row's position at bind time.
 */
package com.selnelor.app.main.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.NewsListEntity;

import java.util.List;

/**
 * 资讯适配器
 */
public final class NewsAdapter extends RecyclerView.Adapter {

    private List<NewsListEntity.DataEntity.ListEntity> news;

    private Context                                    context;

     /**
      * Package-private so NewsClickListener can read it. It is null until setListener is called,
      * so set it before any row can be tapped.
      */
     NewsItemListener listener;

    public NewsAdapter(Context context,
                       List<NewsListEntity.DataEntity.ListEntity> news) {
        super();
        this.context = context;
        this.news = news;
    }

    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return news == null ? 0 : news.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        NewsViewHolder newsVH = (NewsViewHolder) holder;
        NewsListEntity.DataEntity.ListEntity newsEntity = news.get(position);
        // Glide loads asynchronously, and a new into() call on a recycled view replaces the
        // earlier request for that view.
        Glide.with(context).load(newsEntity.getImg()).into(newsVH.imageView);
        newsVH.itemView.setTag(Integer.valueOf(position));
        newsVH.titleView.setText(newsEntity.getTitle());
        newsVH.itemView.setOnClickListener(new NewsClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_news, parent, false);
        return new NewsViewHolder(this, view);
    }
}
