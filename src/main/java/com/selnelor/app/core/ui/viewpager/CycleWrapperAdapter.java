/*
 * Shows the delegate's n pages as n + 2, with a copy of the last item in front and a copy of the
 * first at the end. The delegate's data changes are relayed to the pager.
 */
package com.selnelor.app.core.ui.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * cyclicity adapter
 */
final class CycleWrapperAdapter extends PagerAdapter {

  private PagerAdapter delegate;

  public CycleWrapperAdapter(
      CycleViewPager pager,
      PagerAdapter delegate) {

    this.delegate = delegate;
    this.delegate.registerDataSetObserver(new WrapperDataSetObserver(this, pager));
  }

  @Override
  public final void destroyItem(
      ViewGroup container,
      int position,
      Object object) {
    delegate.destroyItem(container, position, object);
  }

  @Override
  public final int getCount() {
    if (delegate.getCount() == 0) {
      return 0;
    }

    return 2 + delegate.getCount();
  }

  @Override
  public final Object instantiateItem(
      ViewGroup container,
      int position) {
    int index = 0;
    // With 3 items, position 0 maps to index 2, position 4 maps to index 0, and positions 1 to 3
    // map to indexes 0 to 2.
    if (position == 0) {
      index = delegate.getCount() - 1;
    } else if (position == delegate.getCount() + 1) {
      index = 0;
    } else {
      index = position - 1;
    }
    return delegate.instantiateItem(container, index);
  }

  @Override
  public final boolean isViewFromObject(
      View view,
      Object object) {
    return delegate.isViewFromObject(view, object);
  }

}
