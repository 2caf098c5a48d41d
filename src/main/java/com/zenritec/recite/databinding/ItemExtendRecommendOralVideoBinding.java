/*
 * Binds the item_extend_recommend_oral_video layout: it inflates the layout or takes an inflated
 * root, looks up six child views by id, and keeps them with the ConstraintLayout root in final
 * fields. Inflation always routes through bind, which checks the children one at a time in a fixed
 * order. It either returns a fully populated binding or throws, so no instance exists with a
 * missing view. Callers reach the row content through the public fields and the root through
 * getRoot.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ItemExtendRecommendOralVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper, looked up like the other children, so a layout without it
   * fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCnDesc;

  @NonNull
  public final TextView tvReadBottom;

  @NonNull
  public final TextView tvTitle;

  private ItemExtendRecommendOralVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ShapeableImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvCnDesc, @NonNull TextView tvReadBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvCnDesc = tvCnDesc;
    this.tvReadBottom = tvReadBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendRecommendOralVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendRecommendOralVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. When
    // attachToParent is true the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_extend_recommend_oral_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendRecommendOralVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when the block is left id names the absent
      // view. For example, with iv_play and tv_title both missing, only iv_play is reported
      // because it is checked first.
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExtendRecommendOralVideoBinding((ConstraintLayout) rootView, barrier, ivCover,
          ivPlay, tvCnDesc, tvReadBottom, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
