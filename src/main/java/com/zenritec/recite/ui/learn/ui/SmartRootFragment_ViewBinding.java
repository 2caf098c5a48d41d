/*
 * Wires the fragment's three view fields to views looked up by id in the given root view and
 * clears those fields again on unbind. Each lookup throws if its view is missing or has another
 * type. A second unbind throws because the target has already been cleared.
 */
package com.zenritec.recite.ui.learn.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class SmartRootFragment_ViewBinding implements Unbinder {
  private SmartRootFragment target;

  @UiThread
  public SmartRootFragment_ViewBinding(SmartRootFragment target, View source) {
    this.target = target;

    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.statusScrollView = null;
    target.statusLayout = null;
    target.recyclerView = null;
  }
}
