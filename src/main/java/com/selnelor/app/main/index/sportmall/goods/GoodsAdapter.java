/*
 * RecyclerView adapter for the goods list: each row shows a Glide-loaded photo, a name and a
 * price, and gets two listeners. The cart button saves the goods through AddToCartClickListener,
 * and a click on the row reports its position to a NewsItemListener. The add-to-cart ImageCallback
 * is optional and set after construction.
 */
package com.selnelor.app.main.index.sportmall.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selnelor.app.R;
import com.selnelor.app.main.index.adapter.NewsItemListener;
import com.selnelor.app.main.index.image.ImageCallback;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;

import java.util.List;

public final class GoodsAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports 0.
     */
    private List<GoodsEntity> goods;
    /**
     * Package-visible so AddToCartClickListener can open the database with it.
     */
    Context context;

    /**
     * Shared by all rows: caches images on disk and turns off Glide's load animation.
     */
    private static final RequestOptions requestOptions =
            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    /**
     * Null until setAddToCartCallback is called; AddToCartClickListener checks it before use.
     */
    ImageCallback addToCartCallback = null;
    NewsItemListener itemClickListener;

    public GoodsAdapter(Context context, List<GoodsEntity> goods, NewsItemListener listener) {

        this.context = context;

        this.goods = goods;
        itemClickListener = listener;
    }

    public final void setAddToCartCallback(ImageCallback callback) {
        this.addToCartCallback = callback;
    }

    @Override
    public final int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GoodsViewHolder goodsViewHolder = (GoodsViewHolder)holder;
        GoodsEntity entity = goods.get(position);

        Glide.with(context)
                .load(entity.getImg())
                .apply(requestOptions)
                .into(goodsViewHolder.photoView);

        goodsViewHolder.itemView.setTag(position);

        goodsViewHolder.nameView.setText(entity.getGoods_name());
        goodsViewHolder.priceView.setText(entity.getPrice());

        // New listeners on every bind capture the current entity and holder, so a recycled holder
        // acts on the row it now shows.
        goodsViewHolder.cartButton.setOnClickListener(new AddToCartClickListener(this, entity, goodsViewHolder));
        // The captured index is the position at bind time.
        goodsViewHolder.itemView.setOnClickListener(new GoodsPositionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);

        return new GoodsViewHolder(this, rootView);
    }
}
