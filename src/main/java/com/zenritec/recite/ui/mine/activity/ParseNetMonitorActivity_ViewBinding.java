/*
 * Binds ParseNetMonitorActivity's single report TextView from the layout and clears it in unbind,
 * which throws if called a second time.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class ParseNetMonitorActivity_ViewBinding implements Unbinder {
  public ParseNetMonitorActivity target;

  @UiThread
  public ParseNetMonitorActivity_ViewBinding(ParseNetMonitorActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParseNetMonitorActivity_ViewBinding(ParseNetMonitorActivity target, View source) {
    this.target = target;

    // Throws if R.id.tv_content is absent or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParseNetMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
