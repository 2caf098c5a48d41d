/*
 * Holds typed references to one inflated item_layout_video_tab_main_recommend_list tree: its root
 * and seven children found by ID. Both inflate overloads inflate the layout, optionally attach it,
 * and pass the tree to bind. bind resolves every child in a fixed order and builds the instance
 * through the private constructor. The first child that cannot be found stops bind with a
 * NullPointerException naming that ID, so an instance never holds a null view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.wm.shadow.CustomShadowLayout;

public final class ItemLayoutVideoTabMainRecommendListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same view here and to the public root field, so both
   * refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomShadowLayout shadow;

  @NonNull
  public final AppCompatTextView tvLearnStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLayoutVideoTabMainRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView img, @NonNull ImageView imgPlay,
      @NonNull ConstraintLayout layoutImg, @NonNull ConstraintLayout root,
      @NonNull CustomShadowLayout shadow, @NonNull AppCompatTextView tvLearnStatus,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgPlay = imgPlay;
    this.layoutImg = layoutImg;
    this.root = root;
    this.shadow = shadow;
    this.tvLearnStatus = tvLearnStatus;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is always false
    // here and is done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_layout_video_tab_main_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutVideoTabMainRecommendListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID that was missing.
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layout_img;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      // The root field is the root view itself, cast rather than looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after the first three children
      // have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shadow;
      CustomShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_learn_status;
      AppCompatTextView tvLearnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnStatus == null) {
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

      return new ItemLayoutVideoTabMainRecommendListBinding((ConstraintLayout) rootView, img,
          imgPlay, layoutImg, root, shadow, tvLearnStatus, tvTag, tvTitle);
    }
    // For example, if tv_tag is absent, id is R.id.tv_tag at the break. The message then ends with
    // the name getResourceName returns, in the package:id/tv_tag form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
