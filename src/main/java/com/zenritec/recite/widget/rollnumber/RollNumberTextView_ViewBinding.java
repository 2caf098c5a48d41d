/*
 * Binds and unbinds the container view of a RollNumberTextView for ButterKnife, looking it up by
 * id in the source view. The one-argument constructor uses the target itself as that source.
 * unbind clears both the field and the stored target, so a second call to it throws
 * IllegalStateException.
 */
package com.zenritec.recite.widget.rollnumber;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class RollNumberTextView_ViewBinding implements Unbinder {
  public RollNumberTextView target;

  @UiThread
  public RollNumberTextView_ViewBinding(RollNumberTextView target) {
    this(target, target);
  }

  @UiThread
  public RollNumberTextView_ViewBinding(RollNumberTextView target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollNumberTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
