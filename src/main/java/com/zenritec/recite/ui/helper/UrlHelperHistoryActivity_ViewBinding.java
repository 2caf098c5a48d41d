/*
 * Binds root_view and fl_history_layout of a UrlHelperHistoryActivity into rootView and
 * mHistoryLayout, and nulls both on unbind. When only the activity is given, the lookup searches
 * the whole decor view. Construction throws if an id is missing or if fl_history_layout is not a
 * FrameLayout, and a second unbind throws because target is already null.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class UrlHelperHistoryActivity_ViewBinding implements Unbinder {
  public UrlHelperHistoryActivity target;

  @UiThread
  public UrlHelperHistoryActivity_ViewBinding(UrlHelperHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlHelperHistoryActivity_ViewBinding(UrlHelperHistoryActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.fl_history_layout, "field 'mHistoryLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlHelperHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mHistoryLayout = null;
  }
}
