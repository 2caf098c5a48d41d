/*
 * Binds R.layout.dialog_word_card_drop, a ConstraintLayout root, to twelve child views: two
 * ImageViews, two ShapeableImageViews, a LottieAnimationView, a CardView, two TextViews, two
 * FrameLayouts, a FlipAnimLayout and a WordCardBackView. Inflation always ends in bind. bind
 * resolves the twelve ids in declaration order and either returns a binding with every field set
 * or throws naming the first missing id. All fields are final, so a binding stays tied to the view
 * tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.widget.FlipAnimLayout;
import com.zenritec.recite.ui.wordcard.widget.WordCardBackView;

public final class DialogWordCardDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFlip;

  @NonNull
  public final WordCardBackView cardBack;

  @NonNull
  public final LottieAnimationView crackerView;

  @NonNull
  public final FlipAnimLayout flipAnimLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivFront;

  /**
   * ivFront and ivFront2 share a type but have distinct ids, iv_front and iv_front2, and each is
   * required.
   */
  @NonNull
  public final ShapeableImageView ivFront2;

  /**
   * Bound to R.id.loading_2; the field name drops the underscore, so search the layout for
   * loading_2, not loading2.
   */
  @NonNull
  public final CardView loading2;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final FrameLayout tvLikeLayout;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FrameLayout tvShareLayout;

  /**
   * The constructor is private, so instances come only from bind, after every one of the twelve
   * lookups has succeeded.
   */
  private DialogWordCardDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFlip, @NonNull WordCardBackView cardBack,
      @NonNull LottieAnimationView crackerView, @NonNull FlipAnimLayout flipAnimLayout,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivFront,
      @NonNull ShapeableImageView ivFront2, @NonNull CardView loading2, @NonNull TextView tvLike,
      @NonNull FrameLayout tvLikeLayout, @NonNull TextView tvShare,
      @NonNull FrameLayout tvShareLayout) {
    this.rootView = rootView;
    this.btnFlip = btnFlip;
    this.cardBack = cardBack;
    this.crackerView = crackerView;
    this.flipAnimLayout = flipAnimLayout;
    this.ivClose = ivClose;
    this.ivFront = ivFront;
    this.ivFront2 = ivFront2;
    this.loading2 = loading2;
    this.tvLike = tvLike;
    this.tvLikeLayout = tvLikeLayout;
    this.tvShare = tvShare;
    this.tvShareLayout = tvShareLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordCardDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordCardDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs on the inflated root right after any addView, so a layout missing any of the
    // twelve ids fails inside inflate.
    View root = inflater.inflate(R.layout.dialog_word_card_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordCardDropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_flip;
      ImageView btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.card_back;
      // The result is cast to WordCardBackView here, and to FlipAnimLayout for flip_anim_layout,
      // so an id that points at a view of another class throws ClassCastException.
      WordCardBackView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cracker_view;
      LottieAnimationView crackerView = ViewBindings.findChildViewById(rootView, id);
      if (crackerView == null) {
        break missingId;
      }

      id = R.id.flip_anim_layout;
      FlipAnimLayout flipAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ShapeableImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_front2;
      ShapeableImageView ivFront2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFront2 == null) {
        break missingId;
      }

      // If loading_2 is the only missing id, the seven lookups before it succeed and the exception
      // names loading_2.
      id = R.id.loading_2;
      CardView loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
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

      return new DialogWordCardDropBinding((ConstraintLayout) rootView, btnFlip, cardBack,
          crackerView, flipAnimLayout, ivClose, ivFront, ivFront2, loading2, tvLike, tvLikeLayout,
          tvShare, tvShareLayout);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName
    // supplies its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
