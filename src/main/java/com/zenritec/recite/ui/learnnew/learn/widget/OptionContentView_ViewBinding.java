/*
 * Binds an OptionContentView to its number text and its option container by id, storing them in
 * the view's public fields. unbind nulls both fields and forgets the view, and a second unbind
 * throws IllegalStateException.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class OptionContentView_ViewBinding implements Unbinder {
  public OptionContentView target;

  @UiThread
  public OptionContentView_ViewBinding(OptionContentView target) {
    // Searches the view's own tree, which holds both ids once init has inflated the layout.
    this(target, target);
  }

  @UiThread
  public OptionContentView_ViewBinding(OptionContentView target, View source) {
    this.target = target;

    target.mOptionNumber = Utils.findRequiredViewAsType(source, R.id.option_number, "field 'mOptionNumber'", TextView.class);
    target.mOptionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'mOptionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionNumber = null;
    target.mOptionContainer = null;
  }
}
