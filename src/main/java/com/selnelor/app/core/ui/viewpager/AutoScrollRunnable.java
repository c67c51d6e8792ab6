/*
 * Moves ImageCycleView one page forward each time it runs and wraps past the last real page.
 */
package com.selnelor.app.core.ui.viewpager;

final class AutoScrollRunnable implements Runnable {

  private ImageCycleView view;

  AutoScrollRunnable(
      ImageCycleView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    if (view.dots != null) {
      view.currentPage++;

      // With 3 dots, page 3 becomes 4, which equals 3 + 1, so it resets to 1.
      if (view.currentPage == view.dots.length + 1) {
        view.currentPage = 1;
      }

      view.viewPager.setCurrentItem(view.currentPage);
    }
  }

}
