/*
 * Supplies one ImageView per banner item and reuses views that the pager has removed. Image
 * loading and clicks are handed to a BannerCallback. Each page object is its view, so
 * isViewFromObject compares by identity.
 */
package com.selnelor.app.core.ui.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnelor.app.main.index.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

final class BannerPagerAdapter extends PagerAdapter {

    List<BannerEntity.DataEntity.ListEntity> items = new ArrayList<>();

    private Context context;

    BannerCallback callback;
    /**
     * Views taken off the pager by destroyItem, kept here for instantiateItem to reuse.
     */
    private ArrayList<ImageView> recycledViews;

    public BannerPagerAdapter(
            ImageCycleView cycleView,
            Context context,
            List items,
            BannerCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.recycledViews = new ArrayList<>();
    }

    @Override
    public final void destroyItem(
            ViewGroup container,
            int position,
            Object object) {
        ImageView imageView = (ImageView) object;

        container.removeView(imageView);
        recycledViews.add(imageView);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object instantiateItem(
            ViewGroup container,
            int position) {
        String imagePath = items.get(position).getImg();

        ImageView imageView = null;

        // A new view gets wrap-content layout and FIT_XY scaling; a reused view keeps the settings
        // it was made with.
        if (recycledViews.isEmpty()) {
            imageView = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            imageView.setLayoutParams(params);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);  //设置ImageView的属性
        } else {
            imageView = recycledViews.remove(0);
        }

        // A reused view may still carry a listener for another position, so a new one is set on
        // every instantiate.
        imageView.setOnClickListener(new BannerClickListener(this, position)); //为ImageView添加Click事件
        container.addView(imageView);
        // The callback gets the item's image path and the chosen view, whether that view is new or
        // reused.
        callback.loadImage(imagePath, imageView);

        return imageView;
    }

    @Override
    public final boolean isViewFromObject(
            View view,
            Object object) {
        return view == object;
    }


}
