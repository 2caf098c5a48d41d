/*
 * Holds typed references to the nineteen named child views of the activity_context_article layout,
 * plus its root ConstraintLayout. The inflate overloads create the hierarchy and hand it to bind,
 * or a caller passes an existing view to bind directly. bind resolves each id in declaration order
 * and builds the holder only when every view is present. Otherwise it throws, naming the first id
 * it could not find. The public fields are final, so they stay tied to the one hierarchy they were
 * found in.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class ActivityContextArticleBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout passed to bind. It is a different object from centerStateLayout,
   * which is a nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnVipBuy;

  @NonNull
  public final ConstraintLayout centerStateLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, yet bind
   * still requires it like any visible view.
   */
  @NonNull
  public final Guideline guideError;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHelpHighlight;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivShowSwitch;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAutoSelect;

  /**
   * Unlike the other tv fields, this one is typed as BtnTextView, so the layout must declare
   * tv_manual_select with that class. A plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final BtnTextView tvManualSelect;

  @NonNull
  public final TextView tvMaxMinWordTip;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTip;

  /**
   * Only bind calls this, after confirming all nineteen lookups succeeded. No field is ever set to
   * null.
   */
  private ActivityContextArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull Button btnVipBuy,
      @NonNull ConstraintLayout centerStateLayout, @NonNull FrameLayout container,
      @NonNull Guideline guideError, @NonNull ImageView iconBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivHelp, @NonNull ImageView ivHelpHighlight, @NonNull ImageView ivHistory,
      @NonNull ImageView ivShowSwitch, @NonNull ImageView ivState, @NonNull LinearLayout topBar,
      @NonNull TextView tvAutoSelect, @NonNull BtnTextView tvManualSelect,
      @NonNull TextView tvMaxMinWordTip, @NonNull TextView tvStateDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnVipBuy = btnVipBuy;
    this.centerStateLayout = centerStateLayout;
    this.container = container;
    this.guideError = guideError;
    this.iconBack = iconBack;
    this.ivBg = ivBg;
    this.ivHelp = ivHelp;
    this.ivHelpHighlight = ivHelpHighlight;
    this.ivHistory = ivHistory;
    this.ivShowSwitch = ivShowSwitch;
    this.ivState = ivState;
    this.topBar = topBar;
    this.tvAutoSelect = tvAutoSelect;
    this.tvManualSelect = tvManualSelect;
    this.tvMaxMinWordTip = tvMaxMinWordTip;
    this.tvStateDesc = tvStateDesc;
    this.tvTitle = tvTitle;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * LayoutParams until a container adds it.
   */
  @NonNull
  public static ActivityContextArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContextArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot; parent only supplies LayoutParams, which keeps the
    // returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_context_article, parent, false);
    // Attaching after inflating has the same result as letting the inflater attach, but a true
    // flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContextArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that failed.
    // Because the checks stop at the first miss, a layout missing both iv_bg and tv_title reports
    // only iv_bg.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_vip_buy;
      Button btnVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnVipBuy == null) {
        break missingId;
      }

      // The root itself is never looked up by id; this lookup must find a separate
      // ConstraintLayout inside it.
      id = R.id.center_state_layout;
      ConstraintLayout centerStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerStateLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide_error;
      Guideline guideError = ViewBindings.findChildViewById(rootView, id);
      if (guideError == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_help_highlight;
      ImageView ivHelpHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpHighlight == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_show_switch;
      ImageView ivShowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSwitch == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_select;
      TextView tvAutoSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSelect == null) {
        break missingId;
      }

      id = R.id.tv_manual_select;
      BtnTextView tvManualSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSelect == null) {
        break missingId;
      }

      id = R.id.tv_max_min_word_tip;
      TextView tvMaxMinWordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinWordTip == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind receives a root of
      // another type, even when all children exist.
      return new ActivityContextArticleBinding((ConstraintLayout) rootView, bottomBar, btnVipBuy,
          centerStateLayout, container, guideError, iconBack, ivBg, ivHelp, ivHelpHighlight,
          ivHistory, ivShowSwitch, ivState, topBar, tvAutoSelect, tvManualSelect, tvMaxMinWordTip,
          tvStateDesc, tvTitle, tvVipTip);
    }
    // Runs only after a break. The id is converted to its resource name, for example one ending in
    // id/guide_error, to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
