/*
 * Binds twenty-one views of UpdatePlanFragment's inflated layout into the fragment's fields and
 * sends clicks on five of them to the fragment's onViewClicked. The five clickable views are also
 * kept in this binding's own fields, so unbind can remove their listeners after it has nulled the
 * fragment's references. Each required lookup throws if its id is missing or the view has the
 * wrong class. unbind may run once; a second call throws.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.StatusLayout;

public class UpdatePlanFragment_ViewBinding implements Unbinder {
  public UpdatePlanFragment target;

  /**
   * Holds the icon view apart from target.icon, so unbind can still reach it to detach the click
   * listener after it nulls the fragment field.
   */
  public View iconView;

  public View confirmView;

  public View collectContainerView;

  public View resetPlanView;

  public View switchView;

  /**
   * This is the only constructor, and a fragment has no window of its own, so the caller must pass
   * the fragment's root view as source.
   */
  @UiThread
  public UpdatePlanFragment_ViewBinding(final UpdatePlanFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found raw first and then cast: the raw
    // view receives the listener and the cast one fills the field.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    iconView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the click to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.planProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'planProgressTv'", TextView.class);
    target.sourceSwitchTv = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'sourceSwitchTv'", TextView.class);
    target.planProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'planProgressBar'", ProgressBar.class);
    target.mReciteCount = Utils.findRequiredViewAsType(source, R.id.recite_count, "field 'mReciteCount'", ReciteCountLayout.class);
    target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", OrderLayout.class);
    // The confirm button follows the same find, cast, keep and listen steps as the icon.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", BtnTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The whole collect container, a ConstraintLayout, is the click target rather than one child
    // inside it.
    view = Utils.findRequiredView(source, R.id.collect_store_container, "field 'mCollectContainer' and method 'onViewClicked'");
    target.mCollectContainer = Utils.castView(view, R.id.collect_store_container, "field 'mCollectContainer'", ConstraintLayout.class);
    collectContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset-plan and switch areas are FrameLayouts that are clickable as a whole.
    view = Utils.findRequiredView(source, R.id.fl_reset_plan, "field 'mFlResetPlan' and method 'onViewClicked'");
    target.mFlResetPlan = Utils.castView(view, R.id.fl_reset_plan, "field 'mFlResetPlan'", FrameLayout.class);
    resetPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailTipsIv = Utils.findRequiredViewAsType(source, R.id.iv_detail_tips, "field 'mDetailTipsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_switch, "field 'mFlSwitch' and method 'onViewClicked'");
    target.mFlSwitch = Utils.castView(view, R.id.fl_switch, "field 'mFlSwitch'", FrameLayout.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views, including both question icons and both selected-state icons, are bound
    // without listeners.
    target.mLLUpdatePlanTip = Utils.findRequiredViewAsType(source, R.id.c_update_plan_tip, "field 'mLLUpdatePlanTip'", LinearLayout.class);
    target.containerFree = Utils.findRequiredViewAsType(source, R.id.container_free, "field 'containerFree'", ConstraintLayout.class);
    target.containerHigh = Utils.findRequiredViewAsType(source, R.id.container_high, "field 'containerHigh'", ConstraintLayout.class);
    target.ivFreeQuestion = Utils.findRequiredViewAsType(source, R.id.iv_free_question, "field 'ivFreeQuestion'", ImageView.class);
    target.ivHighQuestion = Utils.findRequiredViewAsType(source, R.id.iv_high_question, "field 'ivHighQuestion'", ImageView.class);
    target.ivBottomIconFreeSelected = Utils.findRequiredViewAsType(source, R.id.iv_show_free_selected, "field 'ivBottomIconFreeSelected'", ImageView.class);
    target.ivBottomIconHighSelected = Utils.findRequiredViewAsType(source, R.id.iv_show_high_selected, "field 'ivBottomIconHighSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the guard above catches any repeated call.
    this.target = null;

    // Nulling every field leaves the fragment with no references to the old view hierarchy after
    // unbind.
    target.icon = null;
    target.titleTv = null;
    target.planProgressTv = null;
    target.sourceSwitchTv = null;
    target.planProgressBar = null;
    target.mReciteCount = null;
    target.mLayoutOrder = null;
    target.mConfirm = null;
    target.mStatusLayout = null;
    target.mScrollView = null;
    target.mCollectContainer = null;
    target.mFlResetPlan = null;
    target.mDetailTipsIv = null;
    target.mFlSwitch = null;
    target.mLLUpdatePlanTip = null;
    target.containerFree = null;
    target.containerHigh = null;
    target.ivFreeQuestion = null;
    target.ivHighQuestion = null;
    target.ivBottomIconFreeSelected = null;
    target.ivBottomIconHighSelected = null;

    // Each anonymous listener captures the fragment as target, so listeners left attached would
    // keep the fragment reachable from its views; they are removed before the stored views are
    // dropped.
    iconView.setOnClickListener(null);
    iconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    collectContainerView.setOnClickListener(null);
    collectContainerView = null;
    resetPlanView.setOnClickListener(null);
    resetPlanView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
