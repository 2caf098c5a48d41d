/*
 * Binds AssociatedWordFragment's four view fields from the root view by id, using ButterKnife's
 * helpers, and clears them again in unbind.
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
import com.zenritec.recite.widget.StatusLayout;

public class AssociatedWordFragment_ViewBinding implements Unbinder {
  public AssociatedWordFragment target;

  /**
   * Each id must exist in the layout with the expected type, or findRequiredViewAsType throws with
   * the field named in its message.
   */
  @UiThread
  public AssociatedWordFragment_ViewBinding(AssociatedWordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.associatedAdLayout = Utils.findRequiredViewAsType(source, R.id.associated_ad_layout, "field 'associatedAdLayout'", MeaningCardEquityAdLayout.class);
  }

  /**
   * A second call throws because target is already null. Nulling the fields drops the fragment's
   * references to the destroyed views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssociatedWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusScrollView = null;
    target.statusLayout = null;
    target.associatedAdLayout = null;
  }
}
