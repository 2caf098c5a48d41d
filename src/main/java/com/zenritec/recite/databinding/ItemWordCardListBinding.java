/*
 * Binds the item_word_card_list layout: a ConstraintLayout root holding a card back view, a flip
 * animation container, a front image, a loading CardView and a mask view. inflate always routes
 * the new tree through bind, which looks up the five children by id in field order and builds the
 * binding only if each is present, otherwise throwing NullPointerException named after the first
 * missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.widget.FlipAnimLayout;
import com.zenritec.recite.ui.wordcard.widget.WordCardBackView;

public final class ItemWordCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WordCardBackView cardBack;

  @NonNull
  public final FlipAnimLayout flipAnimLayout;

  @NonNull
  public final ShapeableImageView ivFront;

  @NonNull
  public final CardView loading;

  /**
   * Typed as plain View, so any widget class under v_mask is accepted.
   */
  @NonNull
  public final View vMask;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ItemWordCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WordCardBackView cardBack, @NonNull FlipAnimLayout flipAnimLayout,
      @NonNull ShapeableImageView ivFront, @NonNull CardView loading, @NonNull View vMask) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.flipAnimLayout = flipAnimLayout;
    this.ivFront = ivFront;
    this.loading = loading;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root rather than
    // parent; attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_word_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first child missing in order card_back, flip_anim_layout, iv_front, loading, v_mask ends
   * the lookups and is the one reported.
   */
  @NonNull
  public static ItemWordCardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      WordCardBackView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.flip_anim_layout;
      FlipAnimLayout flipAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimLayout == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ShapeableImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemWordCardListBinding((ConstraintLayout) rootView, cardBack, flipAnimLayout,
          ivFront, loading, vMask);
    }
    // id holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
