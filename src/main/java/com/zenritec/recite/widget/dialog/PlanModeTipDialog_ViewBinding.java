/*
 * Binds one view of the tip dialog's layout to closing the dialog. The constructor finds the view
 * by id, failing if it is absent, and attaches a debouncing listener that calls dismissSelf on the
 * dialog. unbind may run only once; a second call throws because target is already null.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanModeTipDialog_ViewBinding implements Unbinder {
  public PlanModeTipDialog target;

  public View clickView;

  @UiThread
  public PlanModeTipDialog_ViewBinding(final PlanModeTipDialog target, View scource) {
    this.target = target;

    clickView = Utils.findRequiredView(scource, 2131298272, "method 'onViewClicked'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissSelf();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
