/*
 * Builds typed references to the views of the fragment_update_plan layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind looks up
 * seventeen required descendants in a fixed order. For two of them, c_update_plan_tip and
 * layout_learn_mode, it wraps the found view in the binding class of an included layout, so
 * callers reach those views through nested bindings rather than bare views. The first lookup that
 * returns null stops binding and throws with the name of the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentUpdatePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. Its root is the view found under c_update_plan_tip.
   */
  @NonNull
  public final LayoutInFlowTipBinding cUpdatePlanTip;

  @NonNull
  public final ConstraintLayout collectStoreContainer;

  @NonNull
  public final BtnTextView confirm;

  @NonNull
  public final FrameLayout flResetPlan;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView ivDetailTips;

  /**
   * A nested binding rather than a view. Its root is the view found under layout_learn_mode.
   */
  @NonNull
  public final LayoutLearnModeAdjustBinding layoutLearnMode;

  @NonNull
  public final OrderLayout layoutOrder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ReciteCountLayout reciteCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Typed as a plain View here, so callers wanting more than View methods must cast it themselves.
   */
  @NonNull
  public final View tvChangeQuestionReplace;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come from bind, which has checked every lookup and built both nested
   * bindings first.
   */
  private FragmentUpdatePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutInFlowTipBinding cUpdatePlanTip,
      @NonNull ConstraintLayout collectStoreContainer, @NonNull BtnTextView confirm,
      @NonNull FrameLayout flResetPlan, @NonNull FrameLayout flSwitch,
      @NonNull SimpleDraweeView icon, @NonNull ImageView ivDetailTips,
      @NonNull LayoutLearnModeAdjustBinding layoutLearnMode, @NonNull OrderLayout layoutOrder,
      @NonNull ProgressBar progress, @NonNull ReciteCountLayout reciteCount,
      @NonNull NestedScrollView scrollView, @NonNull StatusLayout statusLayout,
      @NonNull View tvChangeQuestionReplace, @NonNull TextView tvProgress,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cUpdatePlanTip = cUpdatePlanTip;
    this.collectStoreContainer = collectStoreContainer;
    this.confirm = confirm;
    this.flResetPlan = flResetPlan;
    this.flSwitch = flSwitch;
    this.icon = icon;
    this.ivDetailTips = ivDetailTips;
    this.layoutLearnMode = layoutLearnMode;
    this.layoutOrder = layoutOrder;
    this.progress = progress;
    this.reciteCount = reciteCount;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.tvChangeQuestionReplace = tvChangeQuestionReplace;
    this.tvProgress = tvProgress;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so bind always receives
    // the layout's own RelativeLayout root, not the parent. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_update_plan, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id pointing at the
    // first view that was not found, and the code after the block turns it into the error message.
    // Success returns from inside the block.
    missingId: {
      id = R.id.c_update_plan_tip;
      // Fetched as a plain View so the null check can run before the nested binding is built from
      // it.
      View cUpdatePlanTip = ViewBindings.findChildViewById(rootView, id);
      if (cUpdatePlanTip == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown here ends bind before any later
      // id is checked.
      LayoutInFlowTipBinding cUpdatePlanTipBinding = LayoutInFlowTipBinding.bind(cUpdatePlanTip);

      id = R.id.collect_store_container;
      ConstraintLayout collectStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectStoreContainer == null) {
        break missingId;
      }

      id = R.id.confirm;
      BtnTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fl_reset_plan;
      FrameLayout flResetPlan = ViewBindings.findChildViewById(rootView, id);
      if (flResetPlan == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_detail_tips;
      ImageView ivDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTips == null) {
        break missingId;
      }

      id = R.id.layout_learn_mode;
      // Same pattern as the tip: the included layout's root is found and null-checked first, then
      // wrapped in its own binding.
      View layoutLearnMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearnMode == null) {
        break missingId;
      }
      LayoutLearnModeAdjustBinding layoutLearnModeBinding = LayoutLearnModeAdjustBinding.bind(layoutLearnMode);

      id = R.id.layout_order;
      OrderLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recite_count;
      ReciteCountLayout reciteCount = ViewBindings.findChildViewById(rootView, id);
      if (reciteCount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_question_replace;
      // Fetched and stored as View, matching the field type; no narrower type is required of this
      // element.
      View tvChangeQuestionReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQuestionReplace == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout.
      // This can happen only after all seventeen lookups have succeeded.
      return new FragmentUpdatePlanBinding((RelativeLayout) rootView, cUpdatePlanTipBinding,
          collectStoreContainer, confirm, flResetPlan, flSwitch, icon, ivDetailTips,
          layoutLearnModeBinding, layoutOrder, progress, reciteCount, scrollView, statusLayout,
          tvChangeQuestionReplace, tvProgress, tvSwitch, tvTitle);
    }
    // getResourceName gives the full resource name of the failing id, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
