/*
 * Binds R.layout.dialog_word_card_big, a ConstraintLayout root, to two ImageViews, two TextViews,
 * two FrameLayouts and a ViewPager2. inflate builds the view tree and defers to bind. bind
 * resolves the seven ids in order and either returns a binding whose fields are all non-null or
 * throws with the name of the first id not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;

public final class DialogWordCardBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFlip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLike;

  /**
   * tv_like_layout and tv_like are separate ids, so each is looked up and must be present
   * independently.
   */
  @NonNull
  public final FrameLayout tvLikeLayout;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FrameLayout tvShareLayout;

  @NonNull
  public final ViewPager2 vpCards;

  private DialogWordCardBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFlip, @NonNull ImageView ivClose, @NonNull TextView tvLike,
      @NonNull FrameLayout tvLikeLayout, @NonNull TextView tvShare,
      @NonNull FrameLayout tvShareLayout, @NonNull ViewPager2 vpCards) {
    this.rootView = rootView;
    this.btnFlip = btnFlip;
    this.ivClose = ivClose;
    this.tvLike = tvLike;
    this.tvLikeLayout = tvLikeLayout;
    this.tvShare = tvShare;
    this.tvShareLayout = tvShareLayout;
    this.vpCards = vpCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here regardless of attachToParent keeps the return value as the inflated root;
    // passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.dialog_word_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordCardBigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_flip, iv_close, tv_like, tv_like_layout, tv_share,
    // tv_share_layout, vp_cards. If, say, only tv_share is missing, the first four lookups succeed
    // and the message names tv_share.
    missingId: {
      id = R.id.btn_flip;
      ImageView btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_layout;
      FrameLayout tvLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeLayout == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_layout;
      FrameLayout tvShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLayout == null) {
        break missingId;
      }

      id = R.id.vp_cards;
      ViewPager2 vpCards = ViewBindings.findChildViewById(rootView, id);
      if (vpCards == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type of the
      // rootView field.
      return new DialogWordCardBigBinding((ConstraintLayout) rootView, btnFlip, ivClose, tvLike,
          tvLikeLayout, tvShare, tvShareLayout, vpCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
