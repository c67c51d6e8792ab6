/*
 * Looks up the form's six EditText views, assigns them to AddContactActivity's fields, and routes
 * taps on the size field to showNum through ShowNumClickListener. unbind nulls the fields and
 * detaches that listener. After the first unbind, a second call throws.
 */
package com.selnelor.app.main.match.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnelor.app.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * The size view is kept here so unbind can remove the click listener from the same view it was
   * set on.
   */
  private View numView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    target.mEtAdreess = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAdreess'", EditText.class);
    // et_num is fetched as a plain View because it is both a field and a click target.
    // findRequiredView throws, naming both uses, if the id is missing.
    view = Utils.findRequiredView(source, R.id.et_num, "field 'mEtNum' and method 'showNum'");
    target.mEtNum = Utils.castView(view, R.id.et_num, "field 'mEtNum'", EditText.class);
    numView = view;
    view.setOnClickListener(new ShowNumClickListener(this, target));
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtId = null;
    target.mEtAdreess = null;
    target.mEtNum = null;
    target.mRemark = null;

    // The listener holds the activity, so removing it stops the view from keeping the activity
    // reachable.
    numView.setOnClickListener(null);
    numView = null;
  }
}
