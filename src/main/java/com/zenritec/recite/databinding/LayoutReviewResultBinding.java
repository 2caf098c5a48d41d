/*
 * Holds typed references to every view of the review result layout, so callers can reach each one
 * without repeated id lookups. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout resource and hand its root to bind, or by calling bind directly on a view
 * already inflated from this layout. bind looks up each required child id in a fixed order. It
 * either builds the binding with all of them or throws a NullPointerException naming the first id
 * it could not find. Fields are final, so an instance never changes after construction, and
 * getRoot returns the top-level ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultAnimView;
import com.zenritec.recite.widget.CustomNestedScrollView;
import com.zenritec.recite.widget.TitleBar;
import com.wm.banner.BannerLayout;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutReviewResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same ConstraintLayout for this field and for the
   * public rootView field below, so both point to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Every public field is final and set only by the private constructor, which only bind calls
   * after every lookup has succeeded, so no field of a returned binding is null.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ConstraintLayout clBtnContainer;

  @NonNull
  public final ConstraintLayout containerNumber;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final CustomShadowLayout flResultCardShadow;

  @NonNull
  public final Space guideLine;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final RelativeLayout llCredit;

  @NonNull
  public final LinearLayout llReviewTip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerWrong;

  @NonNull
  public final ResultAnimView resultAnimView;

  @NonNull
  public final ConstraintLayout rlResultCard;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field, so it is the
   * same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomNestedScrollView svReviewResult;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditCount;

  @NonNull
  public final TextView tvJigsawCount;

  @NonNull
  public final TextView tvLearnDays;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitleJigsaw;

  @NonNull
  public final TextView tvTitleLearntCount;

  @NonNull
  public final TextView tvTitlePersistDay;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordCountBubble;

  @NonNull
  public final View vGuideLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind. It stores its arguments without checks and relies
   * on bind to pass non-null views.
   */
  private LayoutReviewResultBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BannerLayout bannerLayout, @NonNull ConstraintLayout clBtnContainer,
      @NonNull ConstraintLayout containerNumber, @NonNull FrameLayout flBg,
      @NonNull CustomShadowLayout flResultCardShadow, @NonNull Space guideLine,
      @NonNull Guideline line1, @NonNull Guideline line2, @NonNull LinearLayout llContinue,
      @NonNull RelativeLayout llCredit, @NonNull LinearLayout llReviewTip,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerWrong,
      @NonNull ResultAnimView resultAnimView, @NonNull ConstraintLayout rlResultCard,
      @NonNull ConstraintLayout rootView, @NonNull CustomNestedScrollView svReviewResult,
      @NonNull TitleBar titleBar, @NonNull TextView tvContinue, @NonNull TextView tvCredit,
      @NonNull TextView tvCreditCount, @NonNull TextView tvJigsawCount,
      @NonNull TextView tvLearnDays, @NonNull TextView tvShare, @NonNull TextView tvTitleJigsaw,
      @NonNull TextView tvTitleLearntCount, @NonNull TextView tvTitlePersistDay,
      @NonNull TextView tvWordCount, @NonNull TextView tvWordCountBubble, @NonNull View vGuideLine,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView_ = rootView_;
    this.bannerLayout = bannerLayout;
    this.clBtnContainer = clBtnContainer;
    this.containerNumber = containerNumber;
    this.flBg = flBg;
    this.flResultCardShadow = flResultCardShadow;
    this.guideLine = guideLine;
    this.line1 = line1;
    this.line2 = line2;
    this.llContinue = llContinue;
    this.llCredit = llCredit;
    this.llReviewTip = llReviewTip;
    this.llTitle = llTitle;
    this.recyclerWrong = recyclerWrong;
    this.resultAnimView = resultAnimView;
    this.rlResultCard = rlResultCard;
    this.rootView = rootView;
    this.svReviewResult = svReviewResult;
    this.titleBar = titleBar;
    this.tvContinue = tvContinue;
    this.tvCredit = tvCredit;
    this.tvCreditCount = tvCreditCount;
    this.tvJigsawCount = tvJigsawCount;
    this.tvLearnDays = tvLearnDays;
    this.tvShare = tvShare;
    this.tvTitleJigsaw = tvTitleJigsaw;
    this.tvTitleLearntCount = tvTitleLearntCount;
    this.tvTitlePersistDay = tvTitlePersistDay;
    this.tvWordCount = tvWordCount;
    this.tvWordCountBubble = tvWordCountBubble;
    this.vGuideLine = vGuideLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete layout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with no parent and no attaching, so the inflater has no ViewGroup from which to
   * build the root's layout params.
   */
  @NonNull
  public static LayoutReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return this layout's own root, which bind needs; with true it would return parent
    // instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_review_result, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whether it came from inflate or from elsewhere. A
   * root that is not a ConstraintLayout fails with a ClassCastException, not with the missing-id
   * exception.
   */
  @NonNull
  public static LayoutReviewResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, and the only
    // return sits at its end, so leaving the block always means a view was missing. Lookups run in
    // this order and stop at the first null, so only the first absent id is reported; for example,
    // if banner_layout and fl_bg were both gone, the message names banner_layout.
    missingId: {
      id = R.id.banner_layout;
      // The generic return type is inferred from the local's declared type, so a view with this id
      // but an incompatible class throws a ClassCastException here rather than giving null.
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_btn_container;
      ConstraintLayout clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
        break missingId;
      }

      id = R.id.container_number;
      ConstraintLayout containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_result_card_shadow;
      CustomShadowLayout flResultCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (flResultCardShadow == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Space guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.line_1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      RelativeLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_review_tip;
      LinearLayout llReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (llReviewTip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_wrong;
      RecyclerView recyclerWrong = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWrong == null) {
        break missingId;
      }

      id = R.id.result_anim_view;
      ResultAnimView resultAnimView = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimView == null) {
        break missingId;
      }

      id = R.id.rl_result_card;
      ConstraintLayout rlResultCard = ViewBindings.findChildViewById(rootView, id);
      if (rlResultCard == null) {
        break missingId;
      }

      // The root itself is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws before any later id is checked. This object becomes the public
      // rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sv_review_result;
      CustomNestedScrollView svReviewResult = ViewBindings.findChildViewById(rootView, id);
      if (svReviewResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_count;
      TextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      id = R.id.tv_jigsaw_count;
      TextView tvJigsawCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJigsawCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_days;
      TextView tvLearnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDays == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title_jigsaw;
      TextView tvTitleJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJigsaw == null) {
        break missingId;
      }

      id = R.id.tv_title_learnt_count;
      TextView tvTitleLearntCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLearntCount == null) {
        break missingId;
      }

      id = R.id.tv_title_persist_day;
      TextView tvTitlePersistDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePersistDay == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tv_word_count_bubble;
      TextView tvWordCountBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCountBubble == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many arguments share a
      // type, for example the TextViews, so a swap would still compile and bind the wrong view.
      return new LayoutReviewResultBinding((ConstraintLayout) rootView, bannerLayout, clBtnContainer,
          containerNumber, flBg, flResultCardShadow, guideLine, line1, line2, llContinue, llCredit,
          llReviewTip, llTitle, recyclerWrong, resultAnimView, rlResultCard, rootView_,
          svReviewResult, titleBar, tvContinue, tvCredit, tvCreditCount, tvJigsawCount, tvLearnDays,
          tvShare, tvTitleJigsaw, tvTitleLearntCount, tvTitlePersistDay, tvWordCount,
          tvWordCountBubble, vGuideLine, viewLine1, viewLine2);
    }
    // Reached only through a break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name of the form package:id/entry; for example, it
    // ends in id/fl_bg when fl_bg was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
