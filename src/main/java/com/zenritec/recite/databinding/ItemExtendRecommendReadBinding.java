/*
 * Binds the item_extend_recommend_read layout, holding its ConstraintLayout root and six children:
 * a barrier, a shapeable cover image and four text views. Both inflate overloads inflate the
 * layout and then hand the root to bind, which alone calls the private constructor after every
 * lookup has succeeded. A layout that lacks any of the six ids therefore yields an exception
 * rather than a partially filled binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

@SuppressWarnings("all")
public final class ItemExtendRecommendReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier from ConstraintLayout; it is required here just like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvCnDesc;

  @NonNull
  public final TextView tvReadBottom;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemExtendRecommendReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ShapeableImageView ivCover, @NonNull TextView tvCnDesc,
      @NonNull TextView tvReadBottom, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCover = ivCover;
    this.tvCnDesc = tvCnDesc;
    this.tvReadBottom = tvReadBottom;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendRecommendReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendRecommendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extend_recommend_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendRecommendReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order barrier, iv_cover, tv_cn_desc, tv_read_bottom, tv_tag, tv_title.
    // The first null breaks out with id still holding that view's id, so later views are not
    // searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cn_desc;
      TextView tvCnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCnDesc == null) {
        break missingId;
      }

      id = R.id.tv_read_bottom;
      TextView tvReadBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvReadBottom == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemExtendRecommendReadBinding((ConstraintLayout) rootView, barrier, ivCover,
          tvCnDesc, tvReadBottom, tvTag, tvTitle);
    }
    // Only reachable through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
