/*
 * Binds the views of the layout_plan_primary_school_card_item layout to typed fields, with a
 * RelativeLayout as the root. Both inflate methods inflate the layout and hand the result to bind.
 * bind looks up thirteen children by id in a fixed order and stops at the first one missing, so a
 * broken layout fails at bind time and not later when a field is used. After construction the
 * binding only hands out its final references, and nothing in it changes.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.MarqueeNoFocusTextView;
import com.zenritec.recite.ui.tabmain.view.MyStudyProgressBar;
import com.zenritec.recite.widget.SupportLottieAnimationView;

/**
 * Immutable holder. Its only instances come from bind, once every lookup has returned a non-null
 * view.
 */
public final class LayoutPlanPrimarySchoolCardItemBinding implements ViewBinding {
  /**
   * The root handed to bind. bind casts it, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five SupportLottieAnimationView fields are separate views, each found by its own id in
   * order from step 1 to step 5. They do not share one view.
   */
  @NonNull
  public final SupportLottieAnimationView animationStep1;

  @NonNull
  public final SupportLottieAnimationView animationStep2;

  @NonNull
  public final SupportLottieAnimationView animationStep3;

  @NonNull
  public final SupportLottieAnimationView animationStep4;

  @NonNull
  public final SupportLottieAnimationView animationStep5;

  @NonNull
  public final ConstraintLayout clPlanPrimarySchoolContainer;

  @NonNull
  public final ImageView ivPlanPrimarySchoolTest;

  @NonNull
  public final ImageView ivPlanPrimarySchoolUnitReadCount;

  @NonNull
  public final MyStudyProgressBar msbPlanPrimarySchoolProgress;

  @NonNull
  public final TextView tvPlanPrimarySchoolScore;

  @NonNull
  public final MarqueeNoFocusTextView tvPlanPrimarySchoolUnitContent;

  @NonNull
  public final TextView tvPlanPrimarySchoolUnitName;

  @NonNull
  public final TextView tvPlanPrimarySchoolWordCount;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after each of the
   * thirteen children has been found non-null.
   */
  private LayoutPlanPrimarySchoolCardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SupportLottieAnimationView animationStep1,
      @NonNull SupportLottieAnimationView animationStep2,
      @NonNull SupportLottieAnimationView animationStep3,
      @NonNull SupportLottieAnimationView animationStep4,
      @NonNull SupportLottieAnimationView animationStep5,
      @NonNull ConstraintLayout clPlanPrimarySchoolContainer,
      @NonNull ImageView ivPlanPrimarySchoolTest,
      @NonNull ImageView ivPlanPrimarySchoolUnitReadCount,
      @NonNull MyStudyProgressBar msbPlanPrimarySchoolProgress,
      @NonNull TextView tvPlanPrimarySchoolScore,
      @NonNull MarqueeNoFocusTextView tvPlanPrimarySchoolUnitContent,
      @NonNull TextView tvPlanPrimarySchoolUnitName,
      @NonNull TextView tvPlanPrimarySchoolWordCount) {
    this.rootView = rootView;
    this.animationStep1 = animationStep1;
    this.animationStep2 = animationStep2;
    this.animationStep3 = animationStep3;
    this.animationStep4 = animationStep4;
    this.animationStep5 = animationStep5;
    this.clPlanPrimarySchoolContainer = clPlanPrimarySchoolContainer;
    this.ivPlanPrimarySchoolTest = ivPlanPrimarySchoolTest;
    this.ivPlanPrimarySchoolUnitReadCount = ivPlanPrimarySchoolUnitReadCount;
    this.msbPlanPrimarySchoolProgress = msbPlanPrimarySchoolProgress;
    this.tvPlanPrimarySchoolScore = tvPlanPrimarySchoolScore;
    this.tvPlanPrimarySchoolUnitContent = tvPlanPrimarySchoolUnitContent;
    this.tvPlanPrimarySchoolUnitName = tvPlanPrimarySchoolUnitName;
    this.tvPlanPrimarySchoolWordCount = tvPlanPrimarySchoolWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only shapes the root's
    // layout params, and the inflater returns the new root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_plan_primary_school_card_item, parent, false);
    // The manual attach needs a non-null parent, because addView is called on parent with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanPrimarySchoolCardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    // The block ends in a return, so falling out of it only happens through a break, and id then
    // names the child that was not found.
    missingId: {
      id = R.id.animation_step1;
      // Each lookup assigns through a generic method, so the declared type acts as a cast. A view
      // found under the id but of another class throws ClassCastException here rather than the
      // missing-view error.
      SupportLottieAnimationView animationStep1 = ViewBindings.findChildViewById(rootView, id);
      if (animationStep1 == null) {
        break missingId;
      }

      id = R.id.animationStep2;
      SupportLottieAnimationView animationStep2 = ViewBindings.findChildViewById(rootView, id);
      if (animationStep2 == null) {
        break missingId;
      }

      id = R.id.animationStep3;
      SupportLottieAnimationView animationStep3 = ViewBindings.findChildViewById(rootView, id);
      if (animationStep3 == null) {
        break missingId;
      }

      id = R.id.animationStep4;
      SupportLottieAnimationView animationStep4 = ViewBindings.findChildViewById(rootView, id);
      if (animationStep4 == null) {
        break missingId;
      }

      id = R.id.animationStep5;
      SupportLottieAnimationView animationStep5 = ViewBindings.findChildViewById(rootView, id);
      if (animationStep5 == null) {
        break missingId;
      }

      id = R.id.cl_plan_primary_school_container;
      // Same pattern as the lookups above. Each step overwrites id before the lookup, so a break
      // always carries the id of the failing step.
      ConstraintLayout clPlanPrimarySchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlanPrimarySchoolContainer == null) {
        break missingId;
      }

      id = R.id.iv_plan_primary_school_test;
      ImageView ivPlanPrimarySchoolTest = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanPrimarySchoolTest == null) {
        break missingId;
      }

      id = R.id.iv_plan_primary_school_unit_read_count;
      ImageView ivPlanPrimarySchoolUnitReadCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanPrimarySchoolUnitReadCount == null) {
        break missingId;
      }

      id = R.id.msb_plan_primary_school_progress;
      MyStudyProgressBar msbPlanPrimarySchoolProgress = ViewBindings.findChildViewById(rootView, id);
      if (msbPlanPrimarySchoolProgress == null) {
        break missingId;
      }

      id = R.id.tv_plan_primary_school_score;
      TextView tvPlanPrimarySchoolScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrimarySchoolScore == null) {
        break missingId;
      }

      id = R.id.tv_plan_primary_school_unit_content;
      // The declared type MarqueeNoFocusTextView is what the layout must supply under this id. A
      // plain TextView under it fails the implicit cast.
      MarqueeNoFocusTextView tvPlanPrimarySchoolUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrimarySchoolUnitContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_primary_school_unit_name;
      TextView tvPlanPrimarySchoolUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrimarySchoolUnitName == null) {
        break missingId;
      }

      id = R.id.tv_plan_primary_school_word_count;
      TextView tvPlanPrimarySchoolWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrimarySchoolWordCount == null) {
        break missingId;
      }

      // All thirteen views were found. The root cast needs the layout's top view to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new LayoutPlanPrimarySchoolCardItemBinding((RelativeLayout) rootView, animationStep1,
          animationStep2, animationStep3, animationStep4, animationStep5,
          clPlanPrimarySchoolContainer, ivPlanPrimarySchoolTest, ivPlanPrimarySchoolUnitReadCount,
          msbPlanPrimarySchoolProgress, tvPlanPrimarySchoolScore, tvPlanPrimarySchoolUnitContent,
          tvPlanPrimarySchoolUnitName, tvPlanPrimarySchoolWordCount);
    }
    // Reports the failing view by its full resource name: a missing tv_plan_primary_school_score
    // gives a message ending in :id/tv_plan_primary_school_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
