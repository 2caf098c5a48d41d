/*
 * Holds typed references to the card image, the Lottie loading animation and the share view of the
 * dialog_word_card_share layout, whose root is a ConstraintLayout. Both inflate overloads lead
 * into bind. bind looks up each child by id in a fixed order and either builds the immutable
 * binding or throws at the first child it cannot find. Callers reach the root through getRoot to
 * hand it to a dialog or a parent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareGroupView;

public final class DialogWordCardShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ShareGroupView shareView;

  private DialogWordCardShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCard, @NonNull LottieAnimationView loading,
      @NonNull ShareGroupView shareView) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.loading = loading;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the returned view is the layout root itself
    // rather than parent, and parent only supplies layout params. Attachment happens afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_word_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordCardShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is left early by break on the first null lookup. id then still holds that
    // view's id, so the code after the block resolves its resource name, for example the entry
    // name of R.id.loading when only the animation is absent.
    missingId: {
      id = R.id.iv_card;
      ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.share_view;
      ShareGroupView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // after all three children were found.
      return new DialogWordCardShareBinding((ConstraintLayout) rootView, ivCard, loading,
          shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
