/*
 * Binds PageSelectDialog's wheel, title and button views from a given root view by id, and unbind
 * clears those three fields again. A second unbind throws because the first call nulls the target
 * reference.
 */
package com.zenritec.recite.ui.helper.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public class PageSelectDialog_ViewBinding implements Unbinder {
  public PageSelectDialog target;

  @UiThread
  public PageSelectDialog_ViewBinding(PageSelectDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has a
    // different type.
    target.mWheelMin = Utils.findRequiredViewAsType(source, R.id.wheel_min, "field 'mWheelMin'", WheelView.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelMin = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
  }
}
