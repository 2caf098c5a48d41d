/*
 * Binds the title, button bar, root container and count wheel of the review-limit layout into
 * ReviewLimitSelectDialog's fields, so that its initView and getCurrentValue can use them, and
 * nulls them again in unbind.
 */
package com.zenritec.recite.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class ReviewLimitSelectDialog_ViewBinding implements butterknife.Unbinder {

  public ReviewLimitSelectDialog target;

  @UiThread
  public ReviewLimitSelectDialog_ViewBinding(ReviewLimitSelectDialog target, android.view.View source) {
    this.target = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    // Throws if countWheel is absent or is not a WheelView, so a layout mismatch fails at bind
    // time rather than at first use.
    target.mCountWheel = Utils.findRequiredViewAsType(source, R.id.countWheel, "field 'mCountWheel'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewLimitSelectDialog target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
    target.mCountWheel = null;
  }
}
