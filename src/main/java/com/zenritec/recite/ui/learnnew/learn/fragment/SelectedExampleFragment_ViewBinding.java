/*
 * Binds SelectedExampleFragment to its layout: the example RecyclerView, status scroll view,
 * StatusLayout, FixedSpringView refresh layout and MeaningCardEquityAdLayout are found by id and
 * assigned to the fragment's fields. No click listeners are set, so unbind only drops these
 * references and throws if called twice.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class SelectedExampleFragment_ViewBinding implements Unbinder {
  public SelectedExampleFragment target;

  @UiThread
  public SelectedExampleFragment_ViewBinding(SelectedExampleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FixedSpringView.class);
    target.exampleAdLayout = Utils.findRequiredViewAsType(source, R.id.example_ad_layout, "field 'exampleAdLayout'", MeaningCardEquityAdLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call fails at once with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectedExampleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusScrollView = null;
    target.statusLayout = null;
    target.refreshLayout = null;
    target.exampleAdLayout = null;
  }
}
