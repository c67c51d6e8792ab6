/*
 * Forwards every page event to an optional listener. When scrolling goes idle on a ghost end page,
 * it moves the pager without animation to the real page that the ghost copies.
 */
package com.selnelor.app.core.ui.viewpager;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

final class CycleOnPageChangeListener implements OnPageChangeListener {

  private CycleViewPager pager;

  private OnPageChangeListener delegate;

  public CycleOnPageChangeListener(
      CycleViewPager pager,
      OnPageChangeListener delegate) {
    this.pager = pager;
    this.delegate = delegate;
  }

  /**
   * Last selected wrapper position, set by onPageSelected and read when scrolling goes idle.
   */
  private int position;

  @Override
  public final void onPageScrollStateChanged(int state) {
    if (delegate != null) {
      delegate.onPageScrollStateChanged(state);
    }

    switch (state) {
      case ViewPager.SCROLL_STATE_IDLE: // 闲置状态
        // With 3 items the wrapper has 5 pages: idle at 4 jumps to 1, and idle at 0 jumps to 3.
        if (position == pager.wrapperAdapter.getCount() - 1) {
          pager.setCurrentItem(1, false);
        } else if (position == 0) {
          pager.setCurrentItem(pager.wrapperAdapter.getCount() - 2, false);
        }
        break;
    }
  }

  @Override
  public final void onPageScrolled(
      int position,
      float positionOffset,
      int positionOffsetPixels) {
    if (delegate != null) {
      delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public final void onPageSelected(
      int position) {
    this.position = position;

    if (delegate != null) {
      delegate.onPageSelected(position);
    }
  }

}
