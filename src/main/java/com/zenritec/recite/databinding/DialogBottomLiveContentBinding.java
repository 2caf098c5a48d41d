/*
 * Holds references to the views of dialog_bottom_live_content: a FrameLayout-rooted layout with a
 * cover image, a title and description, follow and like counts, and a follow control. inflate
 * parses the layout without attaching, optionally adds it to parent, and passes the result to
 * bind. bind resolves all eleven required children by id in a fixed order and throws on the first
 * one absent. The top FrameLayout is kept in rootLayout, because the name rootView belongs to a
 * DialogContainerView child with id rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogBottomLiveContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final SimpleDraweeView ivLiveCover;

  @NonNull
  public final ImageView ivLiveFollow;

  /**
   * A child found by R.id.rootView under the top view, not the top view itself; code that needs
   * the whole tree should use getRoot instead.
   */
  @NonNull
  public final DialogContainerView rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvCenterLine;

  @NonNull
  public final TextView tvLikeDesc;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveFollow;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTotalFollow;

  @NonNull
  public final TextView tvTotalLike;

  private DialogBottomLiveContentBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout followLayout, @NonNull SimpleDraweeView ivLiveCover,
      @NonNull ImageView ivLiveFollow, @NonNull DialogContainerView rootView,
      @NonNull View tvCenterLine, @NonNull TextView tvLikeDesc, @NonNull TextView tvLiveDesc,
      @NonNull TextView tvLiveFollow, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvTotalFollow, @NonNull TextView tvTotalLike) {
    this.rootLayout = rootLayout;
    this.followLayout = followLayout;
    this.ivLiveCover = ivLiveCover;
    this.ivLiveFollow = ivLiveFollow;
    this.rootView = rootView;
    this.tvCenterLine = tvCenterLine;
    this.tvLikeDesc = tvLikeDesc;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveFollow = tvLiveFollow;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTotalFollow = tvTotalFollow;
    this.tvTotalLike = tvTotalLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBottomLiveContentBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the break skips construction, and id still holds the id last
    // tried, which the code after the block turns into a readable name for the exception message.
    missingId: {
      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      SimpleDraweeView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.iv_live_follow;
      ImageView ivLiveFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveFollow == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local has a trailing underscore because the parameter already uses the name rootView;
      // the search still runs under the parameter.
      DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_center_line;
      View tvCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLine == null) {
        break missingId;
      }

      id = R.id.tv_like_desc;
      TextView tvLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeDesc == null) {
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

      id = R.id.tv_total_follow;
      TextView tvTotalFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFollow == null) {
        break missingId;
      }

      id = R.id.tv_total_like;
      TextView tvTotalLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLike == null) {
        break missingId;
      }

      // The parameter is cast to FrameLayout, so bind throws ClassCastException for any other top
      // view even when all eleven children are present.
      return new DialogBottomLiveContentBinding((FrameLayout) rootView, followLayout, ivLiveCover,
          ivLiveFollow, rootView_, tvCenterLine, tvLikeDesc, tvLiveDesc, tvLiveFollow, tvLiveTitle,
          tvTotalFollow, tvTotalLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBottomLiveContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching on its own while parent still supplies layout
    // params; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_live_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
