/*
 * Binds the live video item layout, exposing its cover image, follow controls, four text views and
 * the ConstraintLayout root. bind resolves each view by ID in a fixed order and stops at the first
 * missing one, reporting it by resource name. The inflate methods inflate the layout detached,
 * attach it to a parent only on request, and pass the root to bind. itemRoot and the private
 * rootView refer to the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutLiveVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout followLayout;

  /**
   * Same object as rootView, exposed publicly under the root's own ID name.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final SimpleDraweeView ivLiveCover;

  @NonNull
  public final ImageView ivLiveFollow;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveFollow;

  @NonNull
  public final TextView tvLiveTitle;

  private LayoutLiveVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout followLayout, @NonNull ConstraintLayout itemRoot,
      @NonNull SimpleDraweeView ivLiveCover, @NonNull ImageView ivLiveFollow,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLiveDesc, @NonNull TextView tvLiveFollow, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.itemRoot = itemRoot;
    this.ivLiveCover = ivLiveCover;
    this.ivLiveFollow = ivLiveFollow;
    this.tvAudienceCount = tvAudienceCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveFollow = tvLiveFollow;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order follow_layout, iv_live_cover, iv_live_follow, tv_audience_count,
      // tv_like_count, tv_live_desc, tv_live_follow, tv_live_title, and only the first missing one
      // is reported. If both iv_live_follow and tv_live_title are absent, the error names
      // iv_live_follow.
      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below the view it is given, so the root cannot be found by
      // its own ID and is cast directly instead. That cast throws ClassCastException if the root
      // is not a ConstraintLayout. This step does no lookup, so it never leaves id pointing at a
      // missing view.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_live_cover;
      // The lookup is generic, so a view of another class at this ID fails with ClassCastException
      // on assignment rather than returning null.
      SimpleDraweeView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_follow;
      ImageView ivLiveFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFollow == null) {
        break missingId;
      }

      id = R.id.tv_audience_count;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_live_desc;
      TextView tvLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_live_follow;
      TextView tvLiveFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFollow == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // rootView is passed again as the first argument, so getRoot and itemRoot return the same
      // view.
      return new LayoutLiveVideoItemBinding((ConstraintLayout) rootView, followLayout, itemRoot,
          ivLiveCover, ivLiveFollow, tvAudienceCount, tvLikeCount, tvLiveDesc, tvLiveFollow,
          tvLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets a non-null parent supply LayoutParams. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_live_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
