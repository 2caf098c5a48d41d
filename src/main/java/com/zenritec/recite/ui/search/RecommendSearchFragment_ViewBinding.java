/*
 * Fills RecommendSearchFragment's recycler view from the inflated view and nulls it on unbind.
 * Unbinding twice throws because target is cleared on the first call.
 */
package com.zenritec.recite.ui.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class RecommendSearchFragment_ViewBinding implements Unbinder {
  public RecommendSearchFragment target;

  @UiThread
  public RecommendSearchFragment_ViewBinding(RecommendSearchFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is absent from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
