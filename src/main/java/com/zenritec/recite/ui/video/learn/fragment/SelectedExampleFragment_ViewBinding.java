/*
 * Connects the five @BindView fields of SelectedExampleFragment to the views with the matching ids
 * in the given root view, and clears them again on unbind. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, so the layout must contain all five ids.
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
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Holds the fragment only between construction and unbind.
 */
public class SelectedExampleFragment_ViewBinding implements Unbinder {
  private SelectedExampleFragment target;

  @UiThread
  public SelectedExampleFragment_ViewBinding(SelectedExampleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FixedSpringView.class);
    target.exampleAdLayout = Utils.findRequiredViewAsType(source, R.id.example_ad_layout, "field 'exampleAdLayout'", MeaningCardEquityAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedExampleFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusScrollView = null;
    target.statusLayout = null;
    target.refreshLayout = null;
    target.exampleAdLayout = null;
  }
}
