/*
 * Connects the dialog's text view field and its close icon to a source view, routes close-icon
 * clicks to onViewClick, and undoes both on unbind.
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

public class TestXuexijiDialog_ViewBinding implements Unbinder {
  public TestXuexijiDialog target;

  /**
   * Kept so unbind can still reach the close icon and detach its listener once the target is
   * cleared.
   */
  public View ivCloseView;

  @UiThread
  public TestXuexijiDialog_ViewBinding(final TestXuexijiDialog target, View source) {
    this.target = target;

    target.mtv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mtv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    // The debouncing listener ignores clicks that follow another in quick succession, so a double
    // tap calls onViewClick once.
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
    TestXuexijiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The close icon is held in ivCloseView rather than a target field, so its listener is removed
    // through that reference below.
    target.mtv = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
