/*
 * Holds typed references to the views of the learning-result layout so callers can use them
 * without their own lookups. Either inflate method creates the view tree and hands its root to
 * bind, which finds every required descendant by ID and passes them all to the private
 * constructor. The instance keeps only these final references, so it stays tied to the one view
 * tree it was built from. If any required view is absent, bind throws instead of returning a
 * partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultAnimView;
import com.zenritec.recite.widget.TitleBar;
import com.robinhood.ticker.TickerView;
import com.wm.banner.BannerLayout;
import com.wm.shadow.CustomShadowLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is final and set once from that single lookup pass.
 */
public final class LayoutLearnResultBinding implements ViewBinding {
  /**
   * Backs getRoot; bind fills it with the root passed in, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ConstraintLayout clBtnContainer;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final CustomShadowLayout flResultCardShadow;

  @NonNull
  public final Space guideLine;

  @NonNull
  public final LinearLayout llCountLayout;

  @NonNull
  public final RelativeLayout llCredit;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ResultAnimView resultAnimView;

  @NonNull
  public final ConstraintLayout rlResultCard;

  /**
   * Not looked up by ID: bind passes the same cast root object here as it stores in rootView_, so
   * this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView svLearnResult;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvCreditCount;

  @NonNull
  public final TextView tvLearnDays;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleLearntCount;

  @NonNull
  public final TextView tvTitlePersistDay;

  /**
   * Declared as a TickerView rather than a TextView, so the view under tv_word_count must be that
   * widget type or the lookup in bind fails.
   */
  @NonNull
  public final TickerView tvWordCount;

  @NonNull
  public final View vGuideLine;

  /**
   * Arguments arrive in the fixed order bind uses; two of them, rootView_ and rootView, receive
   * the same root object.
   */
  private LayoutLearnResultBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BannerLayout bannerLayout, @NonNull ConstraintLayout clBtnContainer,
      @NonNull FrameLayout flBg, @NonNull CustomShadowLayout flResultCardShadow,
      @NonNull Space guideLine, @NonNull LinearLayout llCountLayout, @NonNull RelativeLayout llCredit,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llTitle,
      @NonNull ResultAnimView resultAnimView, @NonNull ConstraintLayout rlResultCard,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView svLearnResult,
      @NonNull TitleBar titleBar, @NonNull TextView tvCredit, @NonNull TextView tvCreditCount,
      @NonNull TextView tvLearnDays, @NonNull TextView tvReview, @NonNull TextView tvShare,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTitleDuration,
      @NonNull TextView tvTitleLearntCount, @NonNull TextView tvTitlePersistDay,
      @NonNull TickerView tvWordCount, @NonNull View vGuideLine) {
    this.rootView_ = rootView_;
    this.bannerLayout = bannerLayout;
    this.clBtnContainer = clBtnContainer;
    this.flBg = flBg;
    this.flResultCardShadow = flResultCardShadow;
    this.guideLine = guideLine;
    this.llCountLayout = llCountLayout;
    this.llCredit = llCredit;
    this.llReview = llReview;
    this.llTitle = llTitle;
    this.resultAnimView = resultAnimView;
    this.rlResultCard = rlResultCard;
    this.rootView = rootView;
    this.svLearnResult = svLearnResult;
    this.titleBar = titleBar;
    this.tvCredit = tvCredit;
    this.tvCreditCount = tvCreditCount;
    this.tvLearnDays = tvLearnDays;
    this.tvReview = tvReview;
    this.tvShare = tvShare;
    this.tvTimeCount = tvTimeCount;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleLearntCount = tvTitleLearntCount;
    this.tvTitlePersistDay = tvTitlePersistDay;
    this.tvWordCount = tvWordCount;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the object to attach to a window or
    // parent.
    return rootView_;
  }

  @NonNull
  public static LayoutLearnResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.layout_learn_result, parent, false);
    if (attachToParent) {
      // The view is added only when asked, after inflating, so the same bind call serves both the
      // attached and detached cases.
      parent.addView(root);
    }
    // Uses the same lookup path as binding an existing view, so an inflated layout missing a
    // required ID fails here too.
    return bind(root);
  }

  @NonNull
  public static LayoutLearnResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any null lookup breaks out of this block with id still holding the ID that failed; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type under this ID throws ClassCastException rather than being skipped.
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cl_btn_container;
      ConstraintLayout clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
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

      id = R.id.ll_count_layout;
      LinearLayout llCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCountLayout == null) {
        break missingId;
      }

      id = R.id.ll_credit;
      RelativeLayout llCredit = ViewBindings.findChildViewById(rootView, id);
      if (llCredit == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // Casts the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here, and only after the eleven lookups above have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sv_learn_result;
      NestedScrollView svLearnResult = ViewBindings.findChildViewById(rootView, id);
      if (svLearnResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_learn_days;
      TextView tvLearnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDays == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_title_duration;
      TextView tvTitleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDuration == null) {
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
      TickerView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The root appears twice, once as the first argument and once as the local rootView_ in the
      // rootView slot, which is why both fields hold the same object.
      return new LayoutLearnResultBinding((ConstraintLayout) rootView, bannerLayout, clBtnContainer,
          flBg, flResultCardShadow, guideLine, llCountLayout, llCredit, llReview, llTitle,
          resultAnimView, rlResultCard, rootView_, svLearnResult, titleBar, tvCredit, tvCreditCount,
          tvLearnDays, tvReview, tvShare, tvTimeCount, tvTitleDuration, tvTitleLearntCount,
          tvTitlePersistDay, tvWordCount, vGuideLine);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry; for example,
    // if tv_share were missing, every earlier lookup would succeed and the message would end in
    // id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null result, so callers never receive a binding with
    // a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
