/*
 * Exposes typed references to the main result screen: a banner, a submit button inside a
 * click-effect container, a shadowed result card with an animation view, a bridge web view, a
 * title bar, counters for days, time and words, and guide views, all beneath a ConstraintLayout
 * root. A caller inflates through either inflate overload or binds an existing tree; bind looks up
 * twenty-two children in a fixed order and throws on the first one not found. The root is stored
 * twice, as the private root returned by getRoot and as the public rootView field, both the same
 * instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.ResultAnimView;
import com.zenritec.recite.widget.TitleBar;
import com.selbetro.lib_ui.ClickEffectLayout;
import com.robinhood.ticker.TickerView;
import com.wm.banner.BannerLayout;
import com.wm.shadow.CustomShadowLayout;

public final class LayoutResultPrimaryBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the cast root view for both this and the public rootView field, so
   * they hold one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ClickEffectLayout btnContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout cstContainer;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final CustomShadowLayout flResultCardShadow;

  /**
   * A Space draws nothing, but it is still required: bind throws if the layout has no view with
   * this id.
   */
  @NonNull
  public final Space guideLine;

  @NonNull
  public final ImageButton ibSummaryToResult;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCountLayout;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ResultAnimView resultAnimView;

  @NonNull
  public final ConstraintLayout rlResultCard;

  /**
   * Public alias of the root, filled in bind from rootView_ without a lookup; changes made through
   * it show through getRoot as well, since there is one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BridgeWebView scrollWebView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLearnDays;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitleDuration;

  @NonNull
  public final TextView tvTitleLearntCount;

  @NonNull
  public final TextView tvTitlePersistDay;

  @NonNull
  public final TickerView tvWordCount;

  /**
   * Typed as a plain View, so any view class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Instances come only from bind, after every argument has been found; many parameters share a
   * type, so a swapped argument in the call from bind would still compile, and the order must be
   * kept in step with it.
   */
  private LayoutResultPrimaryBinding(@NonNull ConstraintLayout root,
      @NonNull BannerLayout bannerLayout, @NonNull ClickEffectLayout btnContainer,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout cstContainer,
      @NonNull FrameLayout flBg, @NonNull CustomShadowLayout flResultCardShadow,
      @NonNull Space guideLine, @NonNull ImageButton ibSummaryToResult,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCountLayout,
      @NonNull LinearLayout llTitle, @NonNull ResultAnimView resultAnimView,
      @NonNull ConstraintLayout rlResultCard, @NonNull ConstraintLayout rootView,
      @NonNull BridgeWebView scrollWebView, @NonNull TitleBar titleBar,
      @NonNull TextView tvLearnDays, @NonNull TextView tvTimeCount,
      @NonNull TextView tvTitleDuration, @NonNull TextView tvTitleLearntCount,
      @NonNull TextView tvTitlePersistDay, @NonNull TickerView tvWordCount,
      @NonNull View viewGuide) {
    this.root = root;
    this.bannerLayout = bannerLayout;
    this.btnContainer = btnContainer;
    this.btnSubmit = btnSubmit;
    this.cstContainer = cstContainer;
    this.flBg = flBg;
    this.flResultCardShadow = flResultCardShadow;
    this.guideLine = guideLine;
    this.ibSummaryToResult = ibSummaryToResult;
    this.llContainer = llContainer;
    this.llCountLayout = llCountLayout;
    this.llTitle = llTitle;
    this.resultAnimView = resultAnimView;
    this.rlResultCard = rlResultCard;
    this.rootView = rootView;
    this.scrollWebView = scrollWebView;
    this.titleBar = titleBar;
    this.tvLearnDays = tvLearnDays;
    this.tvTimeCount = tvTimeCount;
    this.tvTitleDuration = tvTitleDuration;
    this.tvTitleLearntCount = tvTitleLearntCount;
    this.tvTitlePersistDay = tvTitlePersistDay;
    this.tvWordCount = tvWordCount;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutResultPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is appended as the parent's last child, so parent must be
   * non-null then; inflate(inflater) passes null and false, giving a root with no parent-derived
   * layout params.
   */
  @NonNull
  public static LayoutResultPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultPrimaryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left by break it still holds
    // the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException rather than reaching the
      // missing-id path.
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_container;
      ClickEffectLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cst_container;
      ConstraintLayout cstContainer = ViewBindings.findChildViewById(rootView, id);
      if (cstContainer == null) {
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

      id = R.id.ib_summary_to_result;
      ImageButton ibSummaryToResult = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryToResult == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_layout;
      LinearLayout llCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCountLayout == null) {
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

      // Cast taken in the middle of the sequence with no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollWebView;
      BridgeWebView scrollWebView = ViewBindings.findChildViewById(rootView, id);
      if (scrollWebView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_learn_days;
      TextView tvLearnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDays == null) {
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

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root is cast again and passed as root, while rootView_ goes in as the public rootView,
      // so both fields refer to one object.
      return new LayoutResultPrimaryBinding((ConstraintLayout) rootView, bannerLayout, btnContainer,
          btnSubmit, cstContainer, flBg, flResultCardShadow, guideLine, ibSummaryToResult,
          llContainer, llCountLayout, llTitle, resultAnimView, rlResultCard, rootView_,
          scrollWebView, titleBar, tvLearnDays, tvTimeCount, tvTitleDuration, tvTitleLearntCount,
          tvTitlePersistDay, tvWordCount, viewGuide);
    }
    // Example: if every lookup through guide_line succeeds and ib_summary_to_result is absent, id
    // still holds R.id.ib_summary_to_result and the message names that entry; later views such as
    // the web view and title bar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
