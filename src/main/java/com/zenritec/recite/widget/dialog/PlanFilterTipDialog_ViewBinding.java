/*
 * Fills the three view fields of a PlanFilterTipDialog from its inflated layout and clears them
 * again on unbind; no listeners are attached here, because the dialog sets its own button
 * handlers.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class PlanFilterTipDialog_ViewBinding implements Unbinder {
  public PlanFilterTipDialog target;

  @UiThread
  public PlanFilterTipDialog_ViewBinding(PlanFilterTipDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // without any of these ids fails at bind time.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFilterTipDialog target = this.target;
    // A second unbind call throws here, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
  }
}
