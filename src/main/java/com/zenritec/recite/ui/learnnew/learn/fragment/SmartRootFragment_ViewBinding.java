/*
 * Binds SmartRootFragment's status scroll view, StatusLayout and SmartRootRecyclerView from its
 * layout by id, with each lookup throwing if the id is missing or the type differs. unbind nulls
 * those fields and throws IllegalStateException on a second call.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SmartRootRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public class SmartRootFragment_ViewBinding implements Unbinder {
  public SmartRootFragment target;

  @UiThread
  public SmartRootFragment_ViewBinding(SmartRootFragment target, View source) {
    this.target = target;

    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", SmartRootRecyclerView.class);
  }

  /**
   * Only field references are cleared, because the constructor sets no listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusScrollView = null;
    target.statusLayout = null;
    target.recyclerView = null;
  }
}
