/*
 * ViewPager that wraps any adapter in CycleWrapperAdapter and any page listener in
 * CycleOnPageChangeListener, so paging past either end wraps around.
 */
package com.selnelor.app.core.ui.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;

/**
 * 无限循环的ViewPager<br/><br/>
 */
public class CycleViewPager extends ViewPager {

  public CycleViewPager(Context context) {
    super(context);

    // Installs the wrapping listener even when no listener is ever set, so the end-page jumps
    // still happen.
    setOnPageChangeListener(null);
  }

  public CycleViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOnPageChangeListener(null);
  }


  CycleWrapperAdapter wrapperAdapter;

  @Override
  public void setAdapter(PagerAdapter adapter) {
    wrapperAdapter = new CycleWrapperAdapter(this, adapter);
    super.setAdapter(wrapperAdapter);
    // Position 1 is the first real item; 0 is the ghost copy of the last one.
    setCurrentItem(1);
  }

  @Override
  public void setOnPageChangeListener(OnPageChangeListener listener) {
    super.setOnPageChangeListener(new CycleOnPageChangeListener(this, listener));
  }

}
