/*
 * Wraps the item_simple_card_2_resource layout, a ConstraintLayout root holding a Material
 * ShapeableImageView cover and a TextView. inflate creates the tree and passes its root to bind.
 * bind looks up the two children by ID, cover first, and builds the holder only if both exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ItemSimpleCard2ResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances exist only when bind has found both children.
   */
  private ItemSimpleCard2ResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleCard2ResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleCard2ResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root to the parent only on request, so bind gets the
    // item root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_card_2_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleCard2ResourceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // Lookup order matters for the error: if both views are absent, iv_cover is the one
      // reported, because the block is left at this first break.
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSimpleCard2ResourceBinding((ConstraintLayout) rootView, ivCover, tvText);
    }
    // id holds whichever of the two IDs failed, resolved to its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
