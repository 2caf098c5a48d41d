/*
 * Binds the three views of CollinsDoubleSolutionFragment by id from its inflated layout and clears
 * them again on unbind. findRequiredViewAsType fails when an id is missing or has the wrong type,
 * so the layout must contain all three.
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

public class CollinsDoubleSolutionFragment_ViewBinding implements Unbinder {
  private CollinsDoubleSolutionFragment target;

  @UiThread
  public CollinsDoubleSolutionFragment_ViewBinding(CollinsDoubleSolutionFragment target,
      View source) {
    this.target = target;

    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.example_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollinsDoubleSolutionFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusScrollView = null;
    target.statusLayout = null;
    target.recyclerView = null;
  }
}
