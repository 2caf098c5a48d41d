/*
 * Binds each @BindView field of UserSexDialog by looking up its id in the given source view and
 * casting the result to the field's type. unbind nulls the same five fields and makes the binding
 * single-use. The required lookups fail as soon as an id is missing from the layout or has the
 * wrong view type, so the dialog never gets a null field from a successful constructor.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class UserSexDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  public UserSexDialog target;

  @UiThread
  public UserSexDialog_ViewBinding(UserSexDialog target, View source) {
    this.target = target;

    // Each id here must match the @BindView annotation on the field of the same name, or the
    // dialog and its binding disagree about which view is which.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mWheelMin'", WheelView.class);
    target.mContainerUserDefinedTiming = Utils.findRequiredViewAsType(source, R.id.container_user_defined_timing, "field 'mContainerUserDefinedTiming'", ConstraintLayout.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @Override
  public void unbind() {
    UserSexDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding object no longer holds
    // on to the dialog.
    this.target = null;

    target.mDialogTitle = null;
    target.mWheelMin = null;
    target.mContainerUserDefinedTiming = null;
    target.mDialogButton = null;
    target.mRootView = null;
  }
}
