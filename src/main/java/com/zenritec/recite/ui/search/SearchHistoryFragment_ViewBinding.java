/*
 * Fills SearchHistoryFragment's list and history container from the inflated view and routes
 * clicks on txt_clear_history to onViewClick. It keeps the clear view so that unbind can detach
 * the listener as well as null the fields. A second unbind throws.
 */
package com.zenritec.recite.ui.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class SearchHistoryFragment_ViewBinding implements Unbinder {
  public SearchHistoryFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  public View clearHistoryButton;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mLlHistory'", ConstraintLayout.class);
    View view;
    // The error message names the onViewClick method, since this view is bound for a click rather
    // than for a field.
    view = Utils.findRequiredView(source, R.id.txt_clear_history, "method 'onViewClick'");
    clearHistoryButton = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so
    // one quick double tap clears history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlHistory = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the clear
    // view no longer keeps it reachable.
    clearHistoryButton.setOnClickListener(null);
    clearHistoryButton = null;
  }
}
