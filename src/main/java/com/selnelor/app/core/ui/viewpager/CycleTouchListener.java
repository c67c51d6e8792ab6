/*
 * Pauses banner auto-scroll while a finger is on the pager and restarts it when the finger lifts.
 */
package com.selnelor.app.core.ui.viewpager;

import android.view.MotionEvent;
import android.view.View;

final class CycleTouchListener implements View.OnTouchListener {

  private ImageCycleView view;

  CycleTouchListener(
      ImageCycleView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(
      View v,
      MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        view.startAutoScroll();
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      default:
        view.stopAutoScroll();
        break;
    }
    // Returning false leaves the event to the ViewPager, so swiping still works.
    return false;
  }

}
