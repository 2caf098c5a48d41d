/*
 * Binds the item_word_card_grid_list layout, a ConstraintLayout root with a card image, a lock
 * image, a loading CardView and a text view, to final fields. inflate creates the tree and hands
 * it to bind, which returns a binding only when all four children are found and otherwise throws
 * NullPointerException with the missing id's name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ItemWordCardGridListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final CardView loading;

  @NonNull
  public final AppCompatTextView tvRoot;

  private ItemWordCardGridListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCard, @NonNull ImageView ivLock, @NonNull CardView loading,
      @NonNull AppCompatTextView tvRoot) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivLock = ivLock;
    this.loading = loading;
    this.tvRoot = tvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own ConstraintLayout root;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_word_card_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root whose descendants carry iv_card, iv_lock, loading and tv_root; the root itself
   * is cast to ConstraintLayout only when building the result.
   */
  @NonNull
  public static ItemWordCardGridListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_card;
      ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_root;
      // The declared type picks the cast: if the view under tv_root is not an AppCompatTextView,
      // ClassCastException is thrown here instead of breaking out.
      AppCompatTextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root of another class fails this cast.
      return new ItemWordCardGridListBinding((ConstraintLayout) rootView, ivCard, ivLock, loading,
          tvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
