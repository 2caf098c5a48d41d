/*
 * Binds root_view of a UrlHelperActivity into its rootView field, which the activity uses to post
 * page updates, and clears it on unbind; a second unbind throws.
 */
package com.zenritec.recite.ui.helper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class UrlHelperActivity_ViewBinding implements Unbinder {
  public UrlHelperActivity target;

  @UiThread
  public UrlHelperActivity_ViewBinding(UrlHelperActivity target) {
    // Searches the whole window's decor view for root_view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrlHelperActivity_ViewBinding(UrlHelperActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
