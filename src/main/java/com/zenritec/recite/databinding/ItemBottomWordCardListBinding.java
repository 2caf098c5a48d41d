/*
 * Holds references to the six child views of one card item inflated from
 * R.layout.item_bottom_word_card_list, each typed as declared in that layout: a ShapeableImageView
 * for the card, a CardView for loading and a plain View for the lock mask. inflate creates the
 * tree and bind resolves each id in turn, returning an instance only when all six are present. The
 * first absent id is reported through a NullPointerException carrying its resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemBottomWordCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ShapeableImageView ivCard;

  @NonNull
  public final FrameLayout ivCardContainer;

  @NonNull
  public final CardView loading;

  /**
   * Typed as plain View, so only View methods such as visibility or alpha are available without a
   * cast.
   */
  @NonNull
  public final View maskLock;

  @NonNull
  public final AppCompatTextView tvRoot;

  private ItemBottomWordCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLock, @NonNull ShapeableImageView ivCard,
      @NonNull FrameLayout ivCardContainer, @NonNull CardView loading, @NonNull View maskLock,
      @NonNull AppCompatTextView tvRoot) {
    this.rootView = rootView;
    this.iconLock = iconLock;
    this.ivCard = ivCard;
    this.ivCardContainer = ivCardContainer;
    this.loading = loading;
    this.maskLock = maskLock;
    this.tvRoot = tvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomWordCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomWordCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the explicit addView below is the only attaching step; a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_bottom_word_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomWordCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried from icon_lock through tv_root. If mask_lock and tv_root are both missing, the
    // fifth lookup breaks out and mask_lock is the name thrown.
    missingId: {
      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ShapeableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_container;
      FrameLayout ivCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivCardContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      CardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mask_lock;
      View maskLock = ViewBindings.findChildViewById(rootView, id);
      if (maskLock == null) {
        break missingId;
      }

      id = R.id.tv_root;
      AppCompatTextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new ItemBottomWordCardListBinding((ConstraintLayout) rootView, iconLock, ivCard,
          ivCardContainer, loading, maskLock, tvRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
