/*
 * Binds the gym word selection screen's views into the activity and sends taps to its onClick. The
 * constructor looks up each view under the source root and writes it into a field of the activity.
 * The nine tappable views also get a debouncing listener that calls target.onClick, and each is
 * kept in a field here. unbind uses those fields to clear the activity's view fields and detach
 * the listeners. It must run once, after the constructor.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.OperationTextView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Binds the gym word selection screen and routes the title, filter and confirm taps to onClick.
 */
public class GymWordSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  public GymWordSelectActivity target;

  /**
   * This field and the eight like it below hold the views that got a click listener, so unbind can
   * detach each listener without another lookup.
   */
  public View ivBackView;

  public View resourceTitleView;

  public View tvChangeBookView;

  public View tvUnitStateView;

  public View tvWordScopeView;

  public View tvMasterStateView;

  public View tvTimeScopeView;

  public View tvPracticeOrderView;

  public View confirmView;

  @UiThread
  public GymWordSelectActivity_ViewBinding(GymWordSelectActivity target) {
    // Binds against the window's decor view, so the activity must already have its content view
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymWordSelectActivity_ViewBinding(final GymWordSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need no click listener and so need no field here.
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
    // The description names both the field and the onClick method; ButterKnife uses it only in the
    // exception it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of type shows up
    // here, at bind time.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has run
    // the re-enable it posts after the last click, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the tapped view itself, so onClick has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_title, "field 'mResourceTitle' and method 'onClick'");
    target.mResourceTitle = Utils.castView(view, R.id.resource_title, "field 'mResourceTitle'", TextView.class);
    resourceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_book, "field 'mTvChangeBook' and method 'onClick'");
    target.mTvChangeBook = Utils.castView(view, R.id.tv_change_book, "field 'mTvChangeBook'", OperationTextView.class);
    tvChangeBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_state, "field 'mTvUnitState' and method 'onClick'");
    target.mTvUnitState = Utils.castView(view, R.id.tv_unit_state, "field 'mTvUnitState'", OperationTextView.class);
    tvUnitStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_scope, "field 'mTvWordScope' and method 'onClick'");
    target.mTvWordScope = Utils.castView(view, R.id.tv_word_scope, "field 'mTvWordScope'", OperationTextView.class);
    tvWordScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_master_state, "field 'mTvMasterState' and method 'onClick'");
    target.mTvMasterState = Utils.castView(view, R.id.tv_master_state, "field 'mTvMasterState'", OperationTextView.class);
    tvMasterStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_scope, "field 'mTvTimeScope' and method 'onClick'");
    target.mTvTimeScope = Utils.castView(view, R.id.tv_time_scope, "field 'mTvTimeScope'", OperationTextView.class);
    tvTimeScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_order, "field 'mTvPracticeOrder' and method 'onClick'");
    target.mTvPracticeOrder = Utils.castView(view, R.id.tv_practice_order, "field 'mTvPracticeOrder'", OperationTextView.class);
    tvPracticeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter image, operation row and recycler view have no listener, so they get no field of
    // their own here.
    target.mImgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'mImgFilter'", ImageView.class);
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The confirm button's id is confirm, but its field in the activity is mBtnTextView.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mBtnTextView' and method 'onClick'");
    target.mBtnTextView = Utils.castView(view, R.id.confirm, "field 'mBtnTextView'", BtnTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so any view type with this id passes the cast.
    target.guidLineView = Utils.findRequiredViewAsType(source, R.id.v_guide_line, "field 'guidLineView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be nulled at once; a second call then
    // sees null.
    GymWordSelectActivity target = this.target;
    // A second unbind throws rather than clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.mStatusLayout = null;
    target.mTitleBar = null;
    target.mIvBack = null;
    target.mResourceTitle = null;
    target.mTvChangeBook = null;
    target.mTvUnitState = null;
    target.mTvWordScope = null;
    target.mTvMasterState = null;
    target.mTvTimeScope = null;
    target.mTvPracticeOrder = null;
    target.mImgFilter = null;
    target.mLlOperation = null;
    target.mRecyclerView = null;
    target.mBtnTextView = null;
    target.guidLineView = null;

    // Each listener is detached before its field is cleared, so a late tap can no longer reach the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    resourceTitleView.setOnClickListener(null);
    resourceTitleView = null;
    tvChangeBookView.setOnClickListener(null);
    tvChangeBookView = null;
    tvUnitStateView.setOnClickListener(null);
    tvUnitStateView = null;
    tvWordScopeView.setOnClickListener(null);
    tvWordScopeView = null;
    tvMasterStateView.setOnClickListener(null);
    tvMasterStateView = null;
    tvTimeScopeView.setOnClickListener(null);
    tvTimeScopeView = null;
    tvPracticeOrderView.setOnClickListener(null);
    tvPracticeOrderView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
