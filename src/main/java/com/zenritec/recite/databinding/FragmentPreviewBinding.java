/*
 * Gives typed access to the fragment_preview layout: its root ConstraintLayout, seven child views
 * and two included sub-layouts. inflate builds the tree and passes its root to bind. bind looks up
 * each required ID in a fixed order and stops at the first one absent; otherwise it builds the
 * instance with every field set. Each include is found as a plain View and passed to
 * DormeTiaLayoutBinding.bind, so those fields hold nested bindings, and their views are reached
 * through them.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SimpleCardBgView;
import com.zenritec.recite.ui.teaching.view.HomeImageView;

/**
 * Holds the views of fragment_preview; the two fast-key includes are exposed as nested
 * DormeTiaLayoutBinding objects, not raw views.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final HomeImageView ivBackHome;

  @NonNull
  public final AppCompatImageView previewContinue;

  @NonNull
  public final TextView previewTip;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final SimpleCardBgView sceneLearnBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding for the include at v_left_dormeTia; its views are reached through this object, not
   * through findViewById on the root.
   */
  @NonNull
  public final DormeTiaLayoutBinding vLeftDormeTia;

  @NonNull
  public final DormeTiaLayoutBinding vRightDormeTia;

  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull HomeImageView ivBackHome,
      @NonNull AppCompatImageView previewContinue, @NonNull TextView previewTip,
      @NonNull RecyclerView rvPreview, @NonNull SimpleCardBgView sceneLearnBg,
      @NonNull TextView tvTitle, @NonNull DormeTiaLayoutBinding vLeftDormeTia,
      @NonNull DormeTiaLayoutBinding vRightDormeTia) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ivBackHome = ivBackHome;
    this.previewContinue = previewContinue;
    this.previewTip = previewTip;
    this.rvPreview = rvPreview;
    this.sceneLearnBg = sceneLearnBg;
    this.tvTitle = tvTitle;
    this.vLeftDormeTia = vLeftDormeTia;
    this.vRightDormeTia = vRightDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false keeps parent's layout params on root and returns
    // root itself; adding it by hand afterwards needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was missing. For
    // example, with both tv_title and v_left_dormeTia absent, the checks stop at tv_title and only
    // that name reaches the exception.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back_home;
      HomeImageView ivBackHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHome == null) {
        break missingId;
      }

      id = R.id.preview_continue;
      AppCompatImageView previewContinue = ViewBindings.findChildViewById(rootView, id);
      if (previewContinue == null) {
        break missingId;
      }

      id = R.id.preview_tip;
      TextView previewTip = ViewBindings.findChildViewById(rootView, id);
      if (previewTip == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.scene_learn_bg;
      SimpleCardBgView sceneLearnBg = ViewBindings.findChildViewById(rootView, id);
      if (sceneLearnBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_left_dormeTia;
      View vLeftDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDormeTia == null) {
        break missingId;
      }
      // The left include is bound before the right one is looked up, so if this bind throws, the
      // right include is never checked.
      DormeTiaLayoutBinding binding_vLeftDormeTia = DormeTiaLayoutBinding.bind(vLeftDormeTia);

      id = R.id.v_right_dormeTia;
      View vRightDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vRightDormeTia == null) {
        break missingId;
      }
      DormeTiaLayoutBinding binding_vRightDormeTia = DormeTiaLayoutBinding.bind(vRightDormeTia);

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, clContentContainer, ivBackHome,
          previewContinue, previewTip, rvPreview, sceneLearnBg, tvTitle, binding_vLeftDormeTia,
          binding_vRightDormeTia);
    }
    // getResourceName turns the stored integer ID into its full resource name, so the message
    // identifies the view by its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
