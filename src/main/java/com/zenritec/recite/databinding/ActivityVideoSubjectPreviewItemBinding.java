/*
 * Binds one row layout of the video subject preview list to seven typed child views. inflate
 * builds the row, optionally attaches it to a parent, and returns bind's result. bind checks each
 * id in turn, and the first missing one ends the search with a NullPointerException naming it.
 * Only when all are present does the private constructor capture them, with the root available
 * through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

/**
 * Holds final references only, so a binding always points at the same views it was created with.
 */
public final class ActivityVideoSubjectPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id under the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final AppCompatImageView imgFinished;

  @NonNull
  public final TextView tvLastLearnTip;

  @NonNull
  public final TextView tvSceneName;

  @NonNull
  public final TextView tvSceneOrder;

  @NonNull
  public final TextView tvSceneStatusFinished;

  /**
   * Typed as the app's BtnTextView, so bind's lookup must find a view of that class under this id.
   */
  @NonNull
  public final BtnTextView tvSceneStatusToLearn;

  /**
   * Called only from bind once all seven lookups are non-null.
   */
  private ActivityVideoSubjectPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemContainer, @NonNull AppCompatImageView imgFinished,
      @NonNull TextView tvLastLearnTip, @NonNull TextView tvSceneName,
      @NonNull TextView tvSceneOrder, @NonNull TextView tvSceneStatusFinished,
      @NonNull BtnTextView tvSceneStatusToLearn) {
    this.rootView = rootView;
    this.clItemContainer = clItemContainer;
    this.imgFinished = imgFinished;
    this.tvLastLearnTip = tvLastLearnTip;
    this.tvSceneName = tvSceneName;
    this.tvSceneOrder = tvSceneOrder;
    this.tvSceneStatusFinished = tvSceneStatusFinished;
    this.tvSceneStatusToLearn = tvSceneStatusToLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the row root, not the parent, comes back; parent still provides
    // its layout params if non-null.
    View root = inflater.inflate(R.layout.activity_video_subject_preview_item, parent, false);
    // True requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Breaking out leaves id naming the missing view; success returns from inside the block.
    missingId: {
      id = R.id.cl_item_container;
      ConstraintLayout clItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clItemContainer == null) {
        break missingId;
      }

      id = R.id.img_finished;
      AppCompatImageView imgFinished = ViewBindings.findChildViewById(rootView, id);
      if (imgFinished == null) {
        break missingId;
      }

      id = R.id.tv_last_learn_tip;
      TextView tvLastLearnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLearnTip == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      id = R.id.tv_scene_order;
      TextView tvSceneOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneOrder == null) {
        break missingId;
      }

      id = R.id.tv_scene_status_finished;
      TextView tvSceneStatusFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneStatusFinished == null) {
        break missingId;
      }

      id = R.id.tv_scene_status_to_learn;
      BtnTextView tvSceneStatusToLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneStatusToLearn == null) {
        break missingId;
      }

      // Throws ClassCastException here if the row root is not a ConstraintLayout.
      return new ActivityVideoSubjectPreviewItemBinding((ConstraintLayout) rootView, clItemContainer,
          imgFinished, tvLastLearnTip, tvSceneName, tvSceneOrder, tvSceneStatusFinished,
          tvSceneStatusToLearn);
    }
    // Runs only after a break, converting the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
