/*
 * Butter Knife binding that assigns SimpleDerivativeFragment's three @BindView fields from the
 * inflated root view and clears them on unbind.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;

public class SimpleDerivativeFragment_ViewBinding implements Unbinder {
  public SimpleDerivativeFragment target;

  @UiThread
  public SimpleDerivativeFragment_ViewBinding(SimpleDerivativeFragment target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing or its view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.derivative_container, "field 'recyclerView'", DerivativeRecyclerView.class);
    target.derivativeRootContainer = Utils.findRequiredViewAsType(source, R.id.derivative_root_container, "field 'derivativeRootContainer'", ConstraintLayout.class);
    target.fastToPositionView = Utils.findRequiredViewAsType(source, R.id.v_fast_to_position, "field 'fastToPositionView'", FastToPositionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDerivativeFragment target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that uses these views must not run after this until it is bound again.
    target.recyclerView = null;
    target.derivativeRootContainer = null;
    target.fastToPositionView = null;
  }
}
