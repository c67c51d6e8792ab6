/*
 * Banner callback for SportActivity that loads each banner image with Glide, bound to the
 * activity. Banner clicks are accepted and do nothing.
 */
package com.selnelor.app.main.index.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnelor.app.core.ui.viewpager.BannerCallback;
import com.selnelor.app.main.index.entity.BannerEntity;

final class SportBannerListener implements BannerCallback {
    private SportActivity sportActivity;

    SportBannerListener(SportActivity sportActivity) {
        this.sportActivity = sportActivity;
    }

    @Override
    public final void onItemClick(BannerEntity.DataEntity.ListEntity data) {

    }

    @Override
    public final void loadImage(String url, ImageView view) {
        // Binding the load to the activity ties Glide's request to that activity's lifecycle.
        Glide.with(sportActivity).load(url).into(view);
    }
}
