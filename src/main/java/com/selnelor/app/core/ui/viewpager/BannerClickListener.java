/*
 * Passes a tap on a banner page to the adapter's callback, with the item at the position fixed
 * when the listener was made.
 */
package com.selnelor.app.core.ui.viewpager;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {

  private BannerPagerAdapter adapter;

  private int position;

  BannerClickListener(
      BannerPagerAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(
      View v) {
    adapter.callback.onItemClick(adapter.items.get(position)
    );
  }

}
