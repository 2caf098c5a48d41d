/*
 * Finds the view pager and the tab grid in the fragment's inflated view and assigns them to its
 * viewPager and mRecyclerView fields; unbind sets both fields back to null.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;

public class DalviRixBookMenu1ChildFragment_ViewBinding implements Unbinder {
  private DalviRixBookMenu1ChildFragment target;

  @UiThread
  public DalviRixBookMenu1ChildFragment_ViewBinding(DalviRixBookMenu1ChildFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FixedViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tab_layout, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DalviRixBookMenu1ChildFragment target = this.target;
    // A second unbind throws, because the first call already set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mRecyclerView = null;
  }
}
