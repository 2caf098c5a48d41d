/*
 * Hooks the confirm and cancel views of a PlanResetDialog to its onViewClick, which branches on
 * the view id. No view is stored on the dialog; only these two are kept here so unbind can remove
 * the listeners.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class PlanResetDialog_ViewBinding implements Unbinder {
  public PlanResetDialog target;

  public View viewSure;

  public View viewCancel;

  @UiThread
  public PlanResetDialog_ViewBinding(final PlanResetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    viewSure = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous debounced one, limiting double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
