/*
 * Binds the plan card layout: inflate reads R.layout.layout_new_plan_card, optionally adds it to a
 * parent, and bind resolves twenty-one child views by id into public final fields beside the
 * ConstraintLayout root. The fields cover the containers, indicator views, statistics texts, the
 * TickerView learnt ratio, the progress bar and the WhiteCardBgView background, so code that fills
 * the card reads them directly. bind checks the ids in a fixed order and stops at the first absent
 * one with a NullPointerException that names it. An instance therefore exists only when every view
 * was found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.WhiteCardBgView;
import com.robinhood.ticker.TickerView;

public final class LayoutNewPlanCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlanContainer;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout llPlanCardStatistics;

  /**
   * Looked up as ConstraintLayout, so the view with id rl_plan_name_container must be a
   * ConstraintLayout, or the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rlPlanNameContainer;

  /**
   * Typed as plain View, so callers get only View methods, such as visibility and background,
   * without a cast.
   */
  @NonNull
  public final View tvBookIndicator;

  @NonNull
  public final View tvCollectIndicator;

  /**
   * BtnTextView comes from the widget package; bind requires the view with id tv_huanshu to be an
   * instance of it.
   */
  @NonNull
  public final BtnTextView tvHuanshu;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvNoPlanTip;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvRemember;

  @NonNull
  public final TextView tvSeen;

  @NonNull
  public final TextView tvVipExpiredTip;

  @NonNull
  public final TextView tvWordList;

  /**
   * Only this ratio view is a TickerView; txtLearntRatioLater is a plain TextView, so the two take
   * their text through different types.
   */
  @NonNull
  public final TickerView txtLearntRatio;

  @NonNull
  public final TextView txtLearntRatioLater;

  @NonNull
  public final TextView txtRemainingDayCount;

  @NonNull
  public final View vPlanCardStatisticsBg;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final View vSpace;

  /**
   * Background view from the widget package, checked last in bind's lookup order.
   */
  @NonNull
  public final WhiteCardBgView vWhiteCardBgView;

  /**
   * Private, so bind is the only way in and every field is non-null; adding a view means adding a
   * field, a parameter and a lookup, with arguments passed in the same order.
   */
  private LayoutNewPlanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlanContainer, @NonNull LinearLayout indicatorContainer,
      @NonNull LinearLayout llPlanCardStatistics, @NonNull ConstraintLayout rlPlanNameContainer,
      @NonNull View tvBookIndicator, @NonNull View tvCollectIndicator,
      @NonNull BtnTextView tvHuanshu, @NonNull TextView tvLearned, @NonNull TextView tvNoPlanTip,
      @NonNull TextView tvPlanName, @NonNull TextView tvRemember, @NonNull TextView tvSeen,
      @NonNull TextView tvVipExpiredTip, @NonNull TextView tvWordList,
      @NonNull TickerView txtLearntRatio, @NonNull TextView txtLearntRatioLater,
      @NonNull TextView txtRemainingDayCount, @NonNull View vPlanCardStatisticsBg,
      @NonNull ProgressBar vProgress, @NonNull View vSpace,
      @NonNull WhiteCardBgView vWhiteCardBgView) {
    this.rootView = rootView;
    this.clPlanContainer = clPlanContainer;
    this.indicatorContainer = indicatorContainer;
    this.llPlanCardStatistics = llPlanCardStatistics;
    this.rlPlanNameContainer = rlPlanNameContainer;
    this.tvBookIndicator = tvBookIndicator;
    this.tvCollectIndicator = tvCollectIndicator;
    this.tvHuanshu = tvHuanshu;
    this.tvLearned = tvLearned;
    this.tvNoPlanTip = tvNoPlanTip;
    this.tvPlanName = tvPlanName;
    this.tvRemember = tvRemember;
    this.tvSeen = tvSeen;
    this.tvVipExpiredTip = tvVipExpiredTip;
    this.tvWordList = tvWordList;
    this.txtLearntRatio = txtLearntRatio;
    this.txtLearntRatioLater = txtLearntRatioLater;
    this.txtRemainingDayCount = txtRemainingDayCount;
    this.vPlanCardStatisticsBg = vPlanCardStatisticsBg;
    this.vProgress = vProgress;
    this.vSpace = vSpace;
    this.vWhiteCardBgView = vWhiteCardBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root instead of parent
    // and still lets parent supply layout params; the addView below then attaches it.
    View root = inflater.inflate(R.layout.layout_new_plan_card, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewPlanCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set;
    // e.g. if every view through tv_seen is found but tv_vip_expired_tip is not, id equals
    // R.id.tv_vip_expired_tip and the message names that entry.
    missingId: {
      id = R.id.cl_plan_container;
      ConstraintLayout clPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlanContainer == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.ll_plan_card_statistics;
      LinearLayout llPlanCardStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llPlanCardStatistics == null) {
        break missingId;
      }

      id = R.id.rl_plan_name_container;
      ConstraintLayout rlPlanNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_book_indicator;
      // Declared as View, so any view class with this id passes the lookup.
      View tvBookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIndicator == null) {
        break missingId;
      }

      id = R.id.tv_collect_indicator;
      View tvCollectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectIndicator == null) {
        break missingId;
      }

      id = R.id.tv_huanshu;
      BtnTextView tvHuanshu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuanshu == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_no_plan_tip;
      TextView tvNoPlanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlanTip == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      TextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      id = R.id.tv_seen;
      TextView tvSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvSeen == null) {
        break missingId;
      }

      id = R.id.tv_vip_expired_tip;
      TextView tvVipExpiredTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiredTip == null) {
        break missingId;
      }

      id = R.id.tv_word_list;
      TextView tvWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvWordList == null) {
        break missingId;
      }

      id = R.id.txt_learnt_ratio;
      // The local's type makes the generic lookup cast to TickerView; a different view class under
      // this id throws ClassCastException here, not the missing-view exception.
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

      id = R.id.v_plan_card_statistics_bg;
      View vPlanCardStatisticsBg = ViewBindings.findChildViewById(rootView, id);
      if (vPlanCardStatisticsBg == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.v_white_card_bg_view;
      WhiteCardBgView vWhiteCardBgView = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteCardBgView == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded. Arguments follow the constructor's parameter order
      // exactly, and since many share the TextView type, a swapped pair would still compile but
      // fill the wrong fields.
      return new LayoutNewPlanCardBinding((ConstraintLayout) rootView, clPlanContainer,
          indicatorContainer, llPlanCardStatistics, rlPlanNameContainer, tvBookIndicator,
          tvCollectIndicator, tvHuanshu, tvLearned, tvNoPlanTip, tvPlanName, tvRemember, tvSeen,
          tvVipExpiredTip, tvWordList, txtLearntRatio, txtLearntRatioLater, txtRemainingDayCount,
          vPlanCardStatisticsBg, vProgress, vSpace, vWhiteCardBgView);
    }
    // Converts the int id into a package:type/entry name so the message shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
