/*
 * Connects the fragment to its inflated layout. The constructor looks up five required views by
 * id, assigns them to the fragment's public fields, and gives the add button a debounced listener
 * that calls onViewClicked. unbind nulls those fields, removes the listener and clears target, so
 * calling it a second time throws.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class InspirationMnemonicFragment2_ViewBinding implements Unbinder {
  public InspirationMnemonicFragment2 target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  public View tvAddView;

  @UiThread
  public InspirationMnemonicFragment2_ViewBinding(final InspirationMnemonicFragment2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of another type; the description
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", InspirationRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshLayout'", FixedSpringView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.statusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'statusScrollView'", NestedScrollView.class);
    target.inspirationAdLayout = Utils.findRequiredViewAsType(source, R.id.inspiration_ad_layout, "field 'inspirationAdLayout'", MeaningCardEquityAdLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
		public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspirationMnemonicFragment2 target = this.target;
    // target is cleared before the fields, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.statusLayout = null;
    target.statusScrollView = null;
    target.inspirationAdLayout = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
