/*
 * Binds the views of the layout_learn_setting_popup layout, whose root is a LinearLayout, into one
 * object of final fields so callers reach each child without doing their own lookups. The inflate
 * overloads inflate that layout and hand the root to bind. bind looks up each required child by id
 * in a fixed order, stops at the first one that is absent, and only then calls the private
 * constructor. Callers either inflate a fresh tree or call bind on a tree already inflated from
 * this layout, and the fields then refer to those exact views for the binding's lifetime.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * Implements ViewBinding, whose contract here is only getRoot; all other access goes through the
 * public final fields, which are set once in the constructor and never reassigned.
 */
public final class LayoutLearnSettingPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeLearnMethod;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivRealVideo;

  @NonNull
  public final ImageView ivRedTip;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSpiralLearnMethod;

  @NonNull
  public final ImageView ivTipsRedDot;

  @NonNull
  public final ImageView ivWordSettingRedDot;

  /**
   * The line fields are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout llChangeLearnMethod;

  @NonNull
  public final LinearLayout llFeedbackLayout;

  @NonNull
  public final LinearLayout llSettingLayout;

  @NonNull
  public final LinearLayout llSpiralLearnMethod;

  @NonNull
  public final LinearLayout realVideoLayout;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvChangeLearnMethod;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRealVideo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSpiralLearnMethod;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by then.
   */
  private LayoutLearnSettingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeLearnMethod, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivRealVideo, @NonNull ImageView ivRedTip, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSpiralLearnMethod, @NonNull ImageView ivTipsRedDot,
      @NonNull ImageView ivWordSettingRedDot, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout llChangeLearnMethod, @NonNull LinearLayout llFeedbackLayout,
      @NonNull LinearLayout llSettingLayout, @NonNull LinearLayout llSpiralLearnMethod,
      @NonNull LinearLayout realVideoLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvChangeLearnMethod, @NonNull TextView tvFeedback,
      @NonNull TextView tvRealVideo, @NonNull TextView tvSetting,
      @NonNull TextView tvSpiralLearnMethod) {
    this.rootView = rootView;
    this.ivChangeLearnMethod = ivChangeLearnMethod;
    this.ivFeedback = ivFeedback;
    this.ivRealVideo = ivRealVideo;
    this.ivRedTip = ivRedTip;
    this.ivSetting = ivSetting;
    this.ivSpiralLearnMethod = ivSpiralLearnMethod;
    this.ivTipsRedDot = ivTipsRedDot;
    this.ivWordSettingRedDot = ivWordSettingRedDot;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llChangeLearnMethod = llChangeLearnMethod;
    this.llFeedbackLayout = llFeedbackLayout;
    this.llSettingLayout = llSettingLayout;
    this.llSpiralLearnMethod = llSpiralLearnMethod;
    this.realVideoLayout = realVideoLayout;
    this.rootLayout = rootLayout;
    this.tvChangeLearnMethod = tvChangeLearnMethod;
    this.tvFeedback = tvFeedback;
    this.tvRealVideo = tvRealVideo;
    this.tvSetting = tvSetting;
    this.tvSpiralLearnMethod = tvSpiralLearnMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLearnSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearnSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true. The parent still supplies layout
    // params for the root. Attaching is left to addView below, so that root stays the inflated
    // view; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_learn_setting_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a child is missing and bind throws, root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLearnSettingPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each check assigns id before searching, so on a break id still holds the id that failed. For
    // example, if iv_feedback is absent, the iv_change_learn_method check has already passed, and
    // id equals R.id.iv_feedback when control leaves the block.
    missingId: {
      id = R.id.iv_change_learn_method;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view with this id but another class throws ClassCastException instead of breaking out.
      ImageView ivChangeLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLearnMethod == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_real_video;
      ImageView ivRealVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRealVideo == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      ImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_spiral_learn_method;
      ImageView ivSpiralLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivSpiralLearnMethod == null) {
        break missingId;
      }

      id = R.id.iv_tips_red_dot;
      ImageView ivTipsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsRedDot == null) {
        break missingId;
      }

      id = R.id.iv_word_setting_red_dot;
      ImageView ivWordSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSettingRedDot == null) {
        break missingId;
      }

      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll_change_learn_method;
      LinearLayout llChangeLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLearnMethod == null) {
        break missingId;
      }

      id = R.id.ll_feedback_layout;
      LinearLayout llFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting_layout;
      LinearLayout llSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_spiral_learn_method;
      LinearLayout llSpiralLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (llSpiralLearnMethod == null) {
        break missingId;
      }

      id = R.id.real_video_layout;
      LinearLayout realVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (realVideoLayout == null) {
        break missingId;
      }

      // No lookup for rootLayout: the root itself is cast, which throws ClassCastException for a
      // root that is not a LinearLayout, and only after all the earlier lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_change_learn_method;
      TextView tvChangeLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLearnMethod == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_real_video;
      TextView tvRealVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRealVideo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_spiral_learn_method;
      TextView tvSpiralLearnMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSpiralLearnMethod == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the same cast root is passed both as
      // rootView and as rootLayout.
      return new LayoutLearnSettingPopupBinding((LinearLayout) rootView, ivChangeLearnMethod,
          ivFeedback, ivRealVideo, ivRedTip, ivSetting, ivSpiralLearnMethod, ivTipsRedDot,
          ivWordSettingRedDot, line0, line1, line2, line3, line4, llChangeLearnMethod,
          llFeedbackLayout, llSettingLayout, llSpiralLearnMethod, realVideoLayout, rootLayout,
          tvChangeLearnMethod, tvFeedback, tvRealVideo, tvSetting, tvSpiralLearnMethod);
    }
    // getResourceName returns the full package:type/entry form, so a missing iv_setting is
    // reported as a name ending in :id/iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
