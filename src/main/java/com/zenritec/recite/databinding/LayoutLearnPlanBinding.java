/*
 * Gives typed access to the fifteen views of layout_learn_plan, including a project progress bar
 * and a TickerView alongside plain containers, images and text. The inflate overloads build the
 * tree, optionally attach it, and pass it to bind. bind looks up each child by id in declaration
 * order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so the binding keeps the views found at bind time.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.robinhood.ticker.TickerView;

/**
 * A view binding class for the layout file layout_learn_plan.xml.
 */
public final class LayoutLearnPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addBookStoreContainer;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final LinearLayout llHomeSwitch;

  @NonNull
  public final LinearLayout llPlanNameContainer;

  @NonNull
  public final ConstraintLayout planContainer;

  /**
   * MyProgressBar is a project view. bind assigns the lookup result through an unchecked generic
   * cast, so the layout's progress element must be this class or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final MyProgressBar progress;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTempNoPlan;

  @NonNull
  public final TextView tvToLearnTip;

  @NonNull
  public final TextView tvUpdatePlan;

  @NonNull
  public final TextView tvVip;

  /**
   * TickerView is not an android.widget type. bind only checks that a view with this id exists, so
   * a view of another type under txt_learnt_ratio surfaces as ClassCastException, not as a
   * missing-view error.
   */
  @NonNull
  public final TickerView txtLearntRatio;

  @NonNull
  public final TextView txtLearntRatioLater;

  @NonNull
  public final TextView txtRemainingDayCount;

  private LayoutLearnPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addBookStoreContainer, @NonNull LinearLayout containerEmpty,
      @NonNull ImageView ivPlanIcon, @NonNull LinearLayout llHomeSwitch,
      @NonNull LinearLayout llPlanNameContainer, @NonNull ConstraintLayout planContainer,
      @NonNull MyProgressBar progress, @NonNull TextView tvPlanName,
      @NonNull TextView tvTempNoPlan, @NonNull TextView tvToLearnTip,
      @NonNull TextView tvUpdatePlan, @NonNull TextView tvVip, @NonNull TickerView txtLearntRatio,
      @NonNull TextView txtLearntRatioLater, @NonNull TextView txtRemainingDayCount) {
    this.rootView = rootView;
    this.addBookStoreContainer = addBookStoreContainer;
    this.containerEmpty = containerEmpty;
    this.ivPlanIcon = ivPlanIcon;
    this.llHomeSwitch = llHomeSwitch;
    this.llPlanNameContainer = llPlanNameContainer;
    this.planContainer = planContainer;
    this.progress = progress;
    this.tvPlanName = tvPlanName;
    this.tvTempNoPlan = tvTempNoPlan;
    this.tvToLearnTip = tvToLearnTip;
    this.tvUpdatePlan = tvUpdatePlan;
    this.tvVip = tvVip;
    this.txtLearntRatio = txtLearntRatio;
    this.txtLearntRatioLater = txtLearntRatioLater;
    this.txtRemainingDayCount = txtRemainingDayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater would return the parent, and bind would then cast the
    // wrong view; inflating detached keeps the layout's own root, and attaching happens through
    // addView instead.
    View root = inflater.inflate(R.layout.layout_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLearnPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup so a break leaves id pointing at the missing
      // view; the lookups stop at the first failure.
      id = R.id.add_book_store_container;
      FrameLayout addBookStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBookStoreContainer == null) {
        break missingId;
      }

      id = R.id.container_empty;
      LinearLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.iv_plan_icon;
      ImageView ivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.ll_home_switch;
      LinearLayout llHomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSwitch == null) {
        break missingId;
      }

      id = R.id.ll_plan_name_container;
      LinearLayout llPlanNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlanNameContainer == null) {
        break missingId;
      }

      id = R.id.plan_container;
      ConstraintLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      MyProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_temp_no_plan;
      TextView tvTempNoPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNoPlan == null) {
        break missingId;
      }

      id = R.id.tv_to_learn_tip;
      TextView tvToLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToLearnTip == null) {
        break missingId;
      }

      id = R.id.tv_update_plan;
      TextView tvUpdatePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePlan == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.txt_learnt_ratio;
      TickerView txtLearntRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtLearntRatio == null) {
        break missingId;
      }

      id = R.id.txt_learnt_ratio_later;
      TextView txtLearntRatioLater = ViewBindings.findChildViewById(rootView, id);
      if (txtLearntRatioLater == null) {
        break missingId;
      }

      id = R.id.txt_remaining_day_count;
      TextView txtRemainingDayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingDayCount == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is only detected once every child has been
      // found.
      return new LayoutLearnPlanBinding((ConstraintLayout) rootView, addBookStoreContainer,
          containerEmpty, ivPlanIcon, llHomeSwitch, llPlanNameContainer, planContainer, progress,
          tvPlanName, tvTempNoPlan, tvToLearnTip, tvUpdatePlan, tvVip, txtLearntRatio,
          txtLearntRatioLater, txtRemainingDayCount);
    }
    // Example: a layout lacking tv_vip passes the first eleven checks and breaks at the twelfth
    // with id equal to R.id.tv_vip. The message then ends with package:id/tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
