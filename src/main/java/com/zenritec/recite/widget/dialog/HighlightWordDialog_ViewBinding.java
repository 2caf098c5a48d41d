/*
 * Binds HighlightWordDialog's title, both buttons, the two recycler views and the switch to the
 * inflated layout, and sends taps on either button to onViewClicked. unbind clears the dialog's
 * fields and removes the button listeners, and may run only once per binding.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HighlightWordDialog_ViewBinding implements Unbinder {
  public HighlightWordDialog target;

  public View tvLeftBtnViewId;

  public View tvRightBtnViewId;

  /**
   * Every lookup throws if its id is missing, and castView also checks that each button view is a
   * TextView. The same view objects are kept in tvLeftBtnViewId and tvRightBtnViewId so unbind can
   * detach their listeners.
   */
  @UiThread
  public HighlightWordDialog_ViewBinding(HighlightWordDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onViewClicked'");
    target.tvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    tvLeftBtnViewId = view;
    // A debounced listener: a tap that arrives before the previous tap's re-enable has run is
    // ignored, so one press reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
      });
    target.recyclerLevel = Utils.findRequiredViewAsType(source, R.id.recycler_level, "field 'recyclerLevel'", RecyclerView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", ShSwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighlightWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.recyclerLevel = null;
    target.recyclerType = null;
    target.switcher = null;

    tvLeftBtnViewId.setOnClickListener(null);
    tvLeftBtnViewId = null;
    tvRightBtnViewId.setOnClickListener(null);
    tvRightBtnViewId = null;
  }
}
