/*
 * Hooks the banner uses to draw each item's image and to report a tap on an item.
 */
package com.selnelor.app.core.ui.viewpager;

import android.widget.ImageView;

import com.selnelor.app.main.index.entity.BannerEntity;

public interface BannerCallback {

  void loadImage(
      String imagePath,
      ImageView imageView);

  void onItemClick(
      BannerEntity.DataEntity.ListEntity articleItem);
}
