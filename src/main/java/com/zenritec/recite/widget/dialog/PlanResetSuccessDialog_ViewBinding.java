/*
 * Connects the make-plan view of a PlanResetSuccessDialog to its onViewClick through a debounced
 * listener, and removes that listener on unbind; calling unbind twice throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class PlanResetSuccessDialog_ViewBinding implements Unbinder {
  public PlanResetSuccessDialog target;

  public View viewMakePlan;

  @UiThread
  public PlanResetSuccessDialog_ViewBinding(final PlanResetSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method name if the layout has no tv_make_plan view.
    view = Utils.findRequiredView(source, R.id.tv_make_plan, "method 'onViewClick'");
    viewMakePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMakePlan.setOnClickListener(null);
    viewMakePlan = null;
  }
}
