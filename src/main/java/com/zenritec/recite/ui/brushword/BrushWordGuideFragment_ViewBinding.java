/*
 * Generated view binding that wires the fragment's start button and tip view from the inflated
 * layout. The click on Start calls startBrush. unbind reverses the wiring so the views stop
 * referencing the fragment.
 */
package com.zenritec.recite.ui.brushword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class BrushWordGuideFragment_ViewBinding implements Unbinder {
  public BrushWordGuideFragment target;

  public View viewBtnStart;

  @UiThread
  public BrushWordGuideFragment_ViewBinding(final BrushWordGuideFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'startBrush'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    viewBtnStart = view;
    // The debouncing listener suppresses rapid repeat clicks before startBrush's own throttle
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBrush(p0);
      }
    });
    target.mTip = Utils.findRequiredView(source, R.id.cl_tip, "field 'mTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushWordGuideFragment target = this.target;
    // Unbinding twice is an error, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnStart = null;
    target.mTip = null;

    // Removing the listener stops the view holding a reference to the fragment through the
    // anonymous class.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
