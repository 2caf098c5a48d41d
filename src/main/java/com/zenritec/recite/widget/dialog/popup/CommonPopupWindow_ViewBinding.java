/*
 * Butter Knife binding for CommonPopupWindow: the constructor finds the container, root and
 * RecyclerView by id in the inflated popup and stores them in the target's fields, and unbind sets
 * them back to null.
 */
package com.zenritec.recite.widget.dialog.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommonPopupWindow_ViewBinding implements Unbinder {
  public CommonPopupWindow target;

  @UiThread
  public CommonPopupWindow_ViewBinding(CommonPopupWindow target, View source) {
    this.target = target;

    target.mContainerView = Utils.findRequiredView(source, com.zenritec.recite.R.id.container_layout, "field 'mContainerView'");
    target.rootView = Utils.findRequiredView(source, com.zenritec.recite.R.id.root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.zenritec.recite.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPopupWindow target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerView = null;
    target.rootView = null;
    target.mRecyclerView = null;
  }
}
