/*
 * Keeps ImageCycleView's currentPage and dot highlight in step with the selected page, and passes
 * idle states to startAutoScroll.
 */
package com.selnelor.app.core.ui.viewpager;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.selnelor.app.R;

final class IndicatorPageListener implements OnPageChangeListener {

  private ImageCycleView view;

  IndicatorPageListener(
      ImageCycleView view) {
    this.view = view;
  }

  @Override
  public final void onPageScrollStateChanged(
      int state) {
    // Auto-scroll restarts once paging settles.
    if (state == ViewPager.SCROLL_STATE_IDLE) {
      view.startAutoScroll();
    }
  }

  @Override
  public final void onPageScrolled(
      int position,
      float positionOffset,
      int positionOffsetPixels) {
  }

  @Override
  public final void onPageSelected(
      int position) {

    // Ghost end pages are skipped here; the wrapping listener then moves to the real page, which
    // is selected in turn.
    if (position == 0 || position == view.dots.length + 1) {
      return;
    }

    view.currentPage = position;
    // Wrapper positions start at 1, so position 2 lights dot 1 and dims all the others.
    int pageIndex = position - 1;
    ImageView currentDot = view.dots[pageIndex];

    currentDot.setBackgroundResource(R.drawable.dot_focus);

    for (int i = 0; i < view.dots.length; i++) {
      if (pageIndex != i) {
        view.dots[i].setBackgroundResource(R.drawable.dot_blur);
      }
    }
  }

}
