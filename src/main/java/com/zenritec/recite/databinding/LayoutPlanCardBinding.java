/*
 * Binds the layout_plan_card layout: a ConstraintLayout root with twelve required children, among
 * them a MyProgressBar, a TickerView, seven TextViews, two LinearLayouts and a plain View. inflate
 * builds the view tree and hands it to bind, which resolves the ids one at a time in a fixed order
 * and throws for the first one absent; only a complete set reaches the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.robinhood.ticker.TickerView;

public final class LayoutPlanCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final MyProgressBar progressBar;

  /**
   * Typed LinearLayout, so the view with id rl_plan_name_container must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPlanNameContainer;

  @NonNull
  public final TextView tvBookIndicator;

  @NonNull
  public final TextView tvCollectIndicator;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvUpdatePlan;

  @NonNull
  public final TextView tvVip;

  /**
   * The only TickerView field; txt_learnt_ratio must be that class, while txt_learnt_ratio_later
   * is a plain TextView.
   */
  @NonNull
  public final TickerView txtLearntRatio;

  @NonNull
  public final TextView txtLearntRatioLater;

  @NonNull
  public final TextView txtRemainingDayCount;

  /**
   * Plain View type, so any view class may carry the view_plan_indicator id.
   */
  @NonNull
  public final View viewPlanIndicator;

  /**
   * Parameters follow the lookup order in bind, and all are non-null because bind calls this only
   * after every lookup succeeds.
   */
  private LayoutPlanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pageContainer, @NonNull MyProgressBar progressBar,
      @NonNull LinearLayout rlPlanNameContainer, @NonNull TextView tvBookIndicator,
      @NonNull TextView tvCollectIndicator, @NonNull TextView tvPlanName,
      @NonNull TextView tvUpdatePlan, @NonNull TextView tvVip, @NonNull TickerView txtLearntRatio,
      @NonNull TextView txtLearntRatioLater, @NonNull TextView txtRemainingDayCount,
      @NonNull View viewPlanIndicator) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.progressBar = progressBar;
    this.rlPlanNameContainer = rlPlanNameContainer;
    this.tvBookIndicator = tvBookIndicator;
    this.tvCollectIndicator = tvCollectIndicator;
    this.tvPlanName = tvPlanName;
    this.tvUpdatePlan = tvUpdatePlan;
    this.tvVip = tvVip;
    this.txtLearntRatio = txtLearntRatio;
    this.txtLearntRatioLater = txtLearntRatioLater;
    this.txtRemainingDayCount = txtRemainingDayCount;
    this.viewPlanIndicator = viewPlanIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true the root is added to parent before bind checks the children, so a
    // missing id throws after attachment.
    return bind(root);
  }

  @NonNull
  public static LayoutPlanCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view and the remaining
    // ids are never searched.
    missingId: {
      id = R.id.page_container;
      LinearLayout pageContainer = rootView.findViewById(id);
      if (pageContainer == null) {
        break missingId;
      }

      // The lookup id is progress while the field is progressBar, so renaming either one does not
      // rename the other.
      id = R.id.progress;
      MyProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_plan_name_container;
      LinearLayout rlPlanNameContainer = rootView.findViewById(id);
      if (rlPlanNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_indicator;
      TextView tvBookIndicator = rootView.findViewById(id);
      if (tvBookIndicator == null) {
        break missingId;
      }

      id = R.id.tv_collect_indicator;
      TextView tvCollectIndicator = rootView.findViewById(id);
      if (tvCollectIndicator == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_update_plan;
      TextView tvUpdatePlan = rootView.findViewById(id);
      if (tvUpdatePlan == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The generic findViewById casts on assignment, so a txt_learnt_ratio view of another class
      // throws ClassCastException here, not the missing-id error.
      id = R.id.txt_learnt_ratio;
      TickerView txtLearntRatio = rootView.findViewById(id);
      if (txtLearntRatio == null) {
        break missingId;
      }

      id = R.id.txt_learnt_ratio_later;
      TextView txtLearntRatioLater = rootView.findViewById(id);
      if (txtLearntRatioLater == null) {
        break missingId;
      }

      id = R.id.txt_remaining_day_count;
      TextView txtRemainingDayCount = rootView.findViewById(id);
      if (txtRemainingDayCount == null) {
        break missingId;
      }

      id = R.id.view_plan_indicator;
      View viewPlanIndicator = rootView.findViewById(id);
      if (viewPlanIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed.
      return new LayoutPlanCardBinding((ConstraintLayout) rootView, pageContainer, progressBar,
          rlPlanNameContainer, tvBookIndicator, tvCollectIndicator, tvPlanName, tvUpdatePlan, tvVip,
          txtLearntRatio, txtLearntRatioLater, txtRemainingDayCount, viewPlanIndicator);
    }
    // Trace: if tv_vip is missing, page_container through tv_update_plan have passed, id holds
    // R.id.tv_vip, and the message ends with a name of the form package:id/tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
