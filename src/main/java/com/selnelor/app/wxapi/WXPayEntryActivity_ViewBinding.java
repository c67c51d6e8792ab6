/*
 * Wires WXPayEntryActivity to its layout. The constructor finds each required view by id in
 * source, stores it in the activity's field, and gives each of the six clickable views its own
 * debouncing listener that calls click. The clickable views are kept so unbind can detach them.
 * unbind clears the activity's fields and listeners once, and a second call throws
 * IllegalStateException.
 */
package com.selnelor.app.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.app.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WXPayEntryActivity target;

  private View noCardView;

  private View cardPayView;

  private View backView;

  private View aliSelectView;

  private View wxSelectView;

  private View payButtonView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mAliSelected = Utils.findRequiredViewAsType(source, R.id.ali_selected, "field 'mAliSelected'", ImageView.class);
    target.mWxSelected = Utils.findRequiredViewAsType(source, R.id.wx_selected, "field 'mWxSelected'", ImageView.class);
    // no_card and rl_card_pay are both a field and a click target, so each is found once, cast
    // into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.no_card, "field 'mNoCard' and method 'click'");
    target.mNoCard = Utils.castView(view, R.id.no_card, "field 'mNoCard'", LinearLayout.class);
    noCardView = view;
    view.setOnClickListener(new NoCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_card_pay, "field 'mRlCardPay' and method 'click'");
    target.mRlCardPay = Utils.castView(view, R.id.rl_card_pay, "field 'mRlCardPay'", RelativeLayout.class);
    cardPayView = view;
    view.setOnClickListener(new CardPayClickListener(this, target));
    // These four ids are click targets only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ali_select, "method 'click'");
    aliSelectView = view;
    view.setOnClickListener(new AliSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wx_select, "method 'click'");
    wxSelectView = view;
    view.setOnClickListener(new WxSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pay_button, "method 'click'");
    payButtonView = view;
    view.setOnClickListener(new PayButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mOrderNum = null;
    target.mPrice = null;
    target.mName = null;
    target.mTips = null;
    target.mAliSelected = null;
    target.mWxSelected = null;
    target.mNoCard = null;
    target.mRlCardPay = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    noCardView.setOnClickListener(null);
    noCardView = null;
    cardPayView.setOnClickListener(null);
    cardPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    aliSelectView.setOnClickListener(null);
    aliSelectView = null;
    wxSelectView.setOnClickListener(null);
    wxSelectView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
