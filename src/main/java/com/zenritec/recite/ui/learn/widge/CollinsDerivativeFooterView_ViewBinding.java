/*
 * Binds tvTag, derivativeContainer and tvTagFrom of a CollinsDerivativeFooterView to views found
 * by id in a source view, and clears them again on unbind.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CollinsDerivativeFooterView_ViewBinding implements Unbinder {
  public CollinsDerivativeFooterView target;

  @UiThread
  public CollinsDerivativeFooterView_ViewBinding(CollinsDerivativeFooterView target) {
    this(target, target);
  }

  @UiThread
  public CollinsDerivativeFooterView_ViewBinding(CollinsDerivativeFooterView target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type makes ButterKnife throw,
    // using the quoted field name.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_derivative_tag, "field 'tvTag'", TextView.class);
    target.derivativeContainer = Utils.findRequiredViewAsType(source, R.id.derivative_container, "field 'derivativeContainer'", LinearLayout.class);
    target.tvTagFrom = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTagFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollinsDerivativeFooterView target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled, so later calls
    // never reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.derivativeContainer = null;
    target.tvTagFrom = null;
  }
}
