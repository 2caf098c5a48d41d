/*
 * Finds the status layout and the recycler in the fragment's inflated view and stores them in its
 * mStatusView and mRecycler fields; unbind sets both back to null.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class DalviRixBookMenu2ChildFragment_ViewBinding implements Unbinder {
  private DalviRixBookMenu2ChildFragment target;

  @UiThread
  public DalviRixBookMenu2ChildFragment_ViewBinding(DalviRixBookMenu2ChildFragment target,
      View source) {
    this.target = target;

    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", StatusLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalviRixBookMenu2ChildFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mRecycler = null;
  }
}
