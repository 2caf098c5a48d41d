/*
 * Connects OptionContentView's two Butter Knife fields to views found by id in source, which is
 * the view itself when the one-argument constructor is used. findRequiredViewAsType fails when a
 * view is missing or of the wrong type. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class OptionContentView_ViewBinding implements Unbinder {
  private OptionContentView target;

  @UiThread
  public OptionContentView_ViewBinding(OptionContentView target) {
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
