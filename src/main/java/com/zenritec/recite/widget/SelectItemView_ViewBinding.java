/*
 * Fills SelectItemView's icon and text fields from the inflated views, and clears them on unbind,
 * which throws if called twice.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SelectItemView_ViewBinding implements Unbinder {
  public SelectItemView target;

  @UiThread
  public SelectItemView_ViewBinding(SelectItemView target) {
    this(target, target);
  }

  @UiThread
  public SelectItemView_ViewBinding(SelectItemView target, View source) {
    this.target = target;

    // Fails when the id is missing or the view type does not match.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
