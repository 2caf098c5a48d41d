/*
 * Binds the follow-reading animation layout: a ConstraintLayout root holding a SimpleDraweeView
 * for the animation, continue and follow-reading image views, and a tip text. inflate produces the
 * view tree, and bind resolves all four children before building the binding. If a child is
 * missing, bind throws with the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutFollowSpeechAnimViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView aniView;

  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivFollowReading;

  /**
   * Typed as AppCompatTextView, so callers can use TextView and AppCompat methods on it without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Stores references only. bind has already confirmed each view exists before calling this.
   */
  private LayoutFollowSpeechAnimViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView aniView, @NonNull ImageView ivContinue,
      @NonNull ImageView ivFollowReading, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.aniView = aniView;
    this.ivContinue = ivContinue;
    this.ivFollowReading = ivFollowReading;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowSpeechAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowSpeechAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but unattached. The addView below attaches it,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_follow_speech_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowSpeechAnimViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Order is ani_view, iv_continue, iv_follow_reading, tv_tip. For example, a layout lacking
    // both iv_continue and tv_tip reports iv_continue.
    missingId: {
      id = R.id.ani_view;
      SimpleDraweeView aniView = ViewBindings.findChildViewById(rootView, id);
      if (aniView == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_follow_reading;
      ImageView ivFollowReading = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowReading == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutFollowSpeechAnimViewBinding((ConstraintLayout) rootView, aniView, ivContinue,
          ivFollowReading, tvTip);
    }
    // The message joins the fixed prefix with the full name that getResourceName returns, in its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
