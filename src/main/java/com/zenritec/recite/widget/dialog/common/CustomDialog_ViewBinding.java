/*
 * Connects a CustomDialog to its inflated layout. The constructor looks up four views by id inside
 * the source view and stores them in the dialog's fields, failing if any view is missing or has
 * the wrong type. unbind later clears those same fields, and each binding can be unbound only
 * once.
 */
package com.zenritec.recite.widget.dialog.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class CustomDialog_ViewBinding implements Unbinder {
  public CustomDialog dialog;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target, View source) {
    this.dialog = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CustomDialog dialog = this.dialog;
    // A second unbind finds the reference already null and throws, so a binding must be unbound
    // exactly once.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the views are cleared, so even this binding keeps no path to
    // the dialog afterwards.
    this.dialog = null;

    dialog.mDialogTitle = null;
    dialog.mDialogButton = null;
    dialog.mFlContainer = null;
    dialog.mRootView = null;
  }
}
