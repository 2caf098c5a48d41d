/*
 * Binds the list, status layout and status scroll view of DerivativeFragment by id from its
 * inflated layout and clears them on unbind. findRequiredViewAsType fails when an id is missing or
 * has the wrong type, so all three must exist in the layout.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class DerivativeFragment_ViewBinding implements Unbinder {
  private DerivativeFragment target;

  @UiThread
  public DerivativeFragment_ViewBinding(DerivativeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.derivative_ry, "field 'recyclerView'", RecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DerivativeFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusLayout = null;
    target.nestedScrollView = null;
  }
}
