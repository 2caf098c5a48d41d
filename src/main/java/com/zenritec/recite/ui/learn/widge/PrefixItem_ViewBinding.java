/*
 * Binds PrefixItem's two text views from a source view by id, failing with an exception if either
 * is missing, and clears both fields in unbind.
 */
package com.zenritec.recite.ui.learn.widge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PrefixItem_ViewBinding implements Unbinder {
  public PrefixItem target;

  @UiThread
  public PrefixItem_ViewBinding(PrefixItem target) {
    // The item is its own view tree, which is the form reached through ButterKnife.bind(this) in
    // its constructors.
    this(target, target);
  }

  @UiThread
  public PrefixItem_ViewBinding(PrefixItem target, View source) {
    this.target = target;

    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvContentDetail = Utils.findRequiredViewAsType(source, R.id.tv_content_detail, "field 'tvContentDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefixItem target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPre = null;
    target.tvContentDetail = null;
  }
}
