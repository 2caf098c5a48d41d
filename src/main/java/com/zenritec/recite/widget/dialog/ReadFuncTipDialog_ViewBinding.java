/*
 * Binds the tip dialog's title and content views and sends clicks on tv_sure to onViewClick. It
 * does this through a DebouncingOnClickListener, which drops a click that follows another too
 * quickly. The sure view is kept so unbind can remove that listener. unbind clears the fields and
 * the listener once and throws on a second call.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ReadFuncTipDialog_ViewBinding implements Unbinder {
  public ReadFuncTipDialog target;

  /**
   * Held only so unbind can detach the click listener from it.
   */
  public View sureView;

  @UiThread
  public ReadFuncTipDialog_ViewBinding(final ReadFuncTipDialog target, View source) {
    this.target = target;

    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    View view;
    // The untyped lookup is used because this view only needs a click listener, not a field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFuncTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipTitle = null;
    target.tvTipContent = null;

    // Dropping the listener stops the view from keeping the dialog reachable through the anonymous
    // class.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
