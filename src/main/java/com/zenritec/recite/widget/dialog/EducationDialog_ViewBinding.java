/*
 * ButterKnife binder for EducationDialog: the constructor looks up the title, wheel, container,
 * button and root views in the inflated source and assigns them to the dialog's fields. unbind
 * nulls the same five fields. It is created on the UI thread after inflation and may be unbound
 * only once.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class EducationDialog_ViewBinding implements Unbinder {
  public EducationDialog target;

  @UiThread
  public EducationDialog_ViewBinding(EducationDialog target, View source) {
    this.target = target;

    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    // Fails with an error naming mWheelMin if the layout's wheel_min view is missing or is not a
    // WheelView.
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mWheelMin'", WheelView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDialog target = this.target;
    // target is nulled on the first unbind, so any later call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views; any use of them after unbind
    // fails with a null pointer.
    target.mDialogTitle = null;
    target.mWheelMin = null;
    target.mContainer = null;
    target.mDialogButton = null;
    target.mRootView = null;
  }
}
