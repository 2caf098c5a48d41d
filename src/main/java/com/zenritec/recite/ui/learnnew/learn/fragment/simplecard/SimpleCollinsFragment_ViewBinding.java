/*
 * Butter Knife binding that assigns SimpleCollinsFragment's four @BindView fields from the
 * inflated root view and clears them again on unbind.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleCollinsFragment_ViewBinding implements Unbinder {
  public SimpleCollinsFragment target;

  @UiThread
  public SimpleCollinsFragment_ViewBinding(SimpleCollinsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing from the layout or its view
    // has another type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.statusLayoutRoot = Utils.findRequiredViewAsType(source, R.id.status_layout_root, "field 'statusLayoutRoot'", NestedScrollView.class);
    target.collinsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'collinsRecyclerView'", CollinsRecyclerView.class);
    target.collinsRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_collins_root_container, "field 'collinsRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCollinsFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the views, so its methods that use them must not run
    // until it is bound again.
    target.statusLayout = null;
    target.statusLayoutRoot = null;
    target.collinsRecyclerView = null;
    target.collinsRootContainer = null;
  }
}
