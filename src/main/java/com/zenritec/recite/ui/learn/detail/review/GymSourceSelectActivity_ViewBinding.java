/*
 * Connects GymSourceSelectActivity's fields to views in a layout. The constructor looks up each
 * required view under the root, by default the window's decor view, and assigns it to the matching
 * activity field. The tv_filter view is also given a debouncing click listener that forwards to
 * the activity's onClick. unbind clears every field and the listener, and may run only once.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.RYGScopeIndicator;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class GymSourceSelectActivity_ViewBinding implements Unbinder {
  private GymSourceSelectActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View filterClickView;

  @UiThread
  public GymSourceSelectActivity_ViewBinding(GymSourceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymSourceSelectActivity_ViewBinding(GymSourceSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.mImgBookCurrent = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'mImgBookCurrent'", SimpleDraweeView.class);
    target.mCurrentLayout = Utils.findRequiredViewAsType(source, R.id.layout_current_learning, "field 'mCurrentLayout'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_filter_labal, "field 'mTvCount'", TextView.class);
    target.mTvMasterState = Utils.findRequiredViewAsType(source, R.id.tv_master_state, "field 'mTvMasterState'", TextView.class);
    View view;
    // One lookup serves both the mTvFilter field and the onClick binding.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    filterClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated taps
    // do not open several filter dialogs at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.familiarLayout = Utils.findRequiredViewAsType(source, R.id.layout_familiar, "field 'familiarLayout'", ViewGroup.class);
    target.mTvReviewScope = Utils.findRequiredViewAsType(source, R.id.tv_scope_label, "field 'mTvReviewScope'", TextView.class);
    target.mRYGIndicator = Utils.findRequiredViewAsType(source, R.id.ryg_layout, "field 'mRYGIndicator'", RYGScopeIndicator.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
    target.mBookViewPager = Utils.findRequiredViewAsType(source, R.id.book_viewpager, "field 'mBookViewPager'", FixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GymSourceSelectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBookCurrent = null;
    target.mCurrentLayout = null;
    target.mTitle = null;
    target.mTvBookName = null;
    target.mTvCount = null;
    target.mTvMasterState = null;
    target.mTvFilter = null;
    target.familiarLayout = null;
    target.mTvReviewScope = null;
    target.mRYGIndicator = null;
    target.mTab = null;
    target.mBookViewPager = null;

    // Detaches the listener so the view no longer calls onClick on the released activity.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
