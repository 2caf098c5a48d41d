/*
 * ButterKnife binder for FinishReadingDialog: the constructor binds the two info TextViews and the
 * close TextView. It gives the close view a debounced listener that calls the dialog's no-argument
 * onClick. unbind nulls the fields and detaches that listener, and it may run only once.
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

public class FinishReadingDialog_ViewBinding implements Unbinder {
  public FinishReadingDialog target;

  public View closeView;

  @UiThread
  public FinishReadingDialog_ViewBinding(final FinishReadingDialog target, View source) {
    this.target = target;

    View view;
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    // Looked up as a plain View so it can be cast into tvClose and also kept in closeView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed through.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishReadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvClose = null;

    // Removing the listener drops the view's hold on the dialog, which the listener captured as
    // target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
