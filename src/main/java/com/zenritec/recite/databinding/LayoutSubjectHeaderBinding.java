/*
 * Wraps the layout_subject_header tree, a ConstraintLayout root holding six views. They are a
 * Fresco SimpleDraweeView image, a FrameLayout container, three TextViews and a plain View.
 * inflate builds the tree and forwards it to bind. bind resolves the six children in a fixed order
 * and constructs the holder only when all are present, otherwise throwing with the first missing
 * id. The fields are final, so a binding stays tied to the tree it was created from.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutSubjectHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImg;

  /**
   * This FrameLayout sits under the root and is separate from it. getRoot returns the
   * ConstraintLayout, not this container.
   */
  @NonNull
  public final FrameLayout subjectHeaderContainer;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDynamicTitle;

  /**
   * Typed as plain View, so callers get only View methods on it, such as alpha, visibility or
   * background.
   */
  @NonNull
  public final View vShadow;

  /**
   * The constructor is private. bind is the only caller and has checked all six children for null
   * before passing them in.
   */
  private LayoutSubjectHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImg, @NonNull FrameLayout subjectHeaderContainer,
      @NonNull TextView tvArticleCount, @NonNull TextView tvDes,
      @NonNull TextView tvDynamicTitle, @NonNull View vShadow) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.subjectHeaderContainer = subjectHeaderContainer;
    this.tvArticleCount = tvArticleCount;
    this.tvDes = tvDes;
    this.tvDynamicTitle = tvDynamicTitle;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only. attachToParent then controls the
    // single addView call, so the root is attached at most once.
    View root = inflater.inflate(R.layout.layout_subject_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is assigned before each search so that the break below leaves it naming the failed
      // view. Checks follow the order iv_img, subject_header_container, tv_article_count, tv_des,
      // tv_dynamic_title, v_shadow.
      id = R.id.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.subject_header_container;
      FrameLayout subjectHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.subject_header_container);
      if (subjectHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView tvArticleCount = ViewBindings.findChildViewById(rootView, R.id.tv_article_count);
      if (tvArticleCount == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_title;
      TextView tvDynamicTitle = ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_title);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, R.id.v_shadow);
      if (vShadow == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeeded. The ConstraintLayout cast makes
      // bind depend on that root type.
      return new LayoutSubjectHeaderBinding((ConstraintLayout) rootView, ivImg,
          subjectHeaderContainer, tvArticleCount, tvDes, tvDynamicTitle, vShadow);
    }
    // For example, if tv_des and v_shadow are both absent, the loop stops at tv_des and the
    // message ends with com.zenritec.recite:id/tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
