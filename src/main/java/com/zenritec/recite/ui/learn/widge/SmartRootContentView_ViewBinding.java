/*
 * Binds a SmartRootContentView's affixContainer to the affix_container child of a source view; the
 * one-argument constructor uses the view itself as source. unbind nulls the field and the target,
 * and a second call throws IllegalStateException.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SmartRootContentView_ViewBinding implements Unbinder {
  public SmartRootContentView target;

  @UiThread
  public SmartRootContentView_ViewBinding(SmartRootContentView target) {
    this(target, target);
  }

  @UiThread
  public SmartRootContentView_ViewBinding(SmartRootContentView target, View source) {
    this.target = target;

    // A missing view or wrong type fails here, naming the field.
    target.affixContainer = Utils.findRequiredViewAsType(source, R.id.affix_container, "field 'affixContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartRootContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affixContainer = null;
  }
}
