/*
 * Relays each change or invalidation of the inner adapter to the wrapping adapter, so the pager
 * recounts its n + 2 pages.
 */
package com.selnelor.app.core.ui.viewpager;

import android.database.DataSetObserver;

final class WrapperDataSetObserver extends DataSetObserver {

  private CycleWrapperAdapter owner;

  WrapperDataSetObserver(
      CycleWrapperAdapter owner,
      @SuppressWarnings("UnusedParameters") CycleViewPager pager) {
      super();

      this.owner = owner;
  }

  @Override
  public final void onChanged() {
      owner.notifyDataSetChanged();
  }

  @Override
  public final void onInvalidated() {
      owner.notifyDataSetChanged();
  }
}
