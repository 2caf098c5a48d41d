/*
 * Connects SearchBar's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the clear icon and the cancel text to onViewClicked. The constructor fills the fields;
 * unbind nulls them and detaches both click listeners, and it can run only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class SearchBar_ViewBinding implements Unbinder {
  public SearchBar target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  public View ivClearView;

  public View tvCancelView;

  @UiThread
  public SearchBar_ViewBinding(SearchBar target) {
    // With one argument, the SearchBar itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public SearchBar_ViewBinding(final SearchBar target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is missing or the view has a different type.
    target.searchBarEdit = Utils.findRequiredViewAsType(source, R.id.search_bar_edit, "field 'searchBarEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRightIconContainer = Utils.findRequiredViewAsType(source, R.id.fl_right_icon_container, "field 'flRightIconContainer'", FrameLayout.class);
    target.searchBarContainer = Utils.findRequiredViewAsType(source, R.id.search_bar_container, "field 'searchBarContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBar target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBarEdit = null;
    target.ivClear = null;
    target.flRightIconContainer = null;
    target.searchBarContainer = null;
    target.tvCancel = null;
    target.llRootView = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
