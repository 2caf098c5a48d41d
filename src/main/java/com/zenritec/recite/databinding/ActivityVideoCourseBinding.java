/*
 * Binds the activity_video_course layout, a ConstraintLayout containing a PWPlayerView, a
 * VideoControllerView, several FrameLayout containers, and text and image views, to final typed
 * fields. Each inflate overload ends in bind. bind resolves ten required children by id in a fixed
 * order; the first one missing aborts with a NullPointerException naming it, and only a fully
 * resolved set reaches the private constructor. The object holds no other state: its fields are
 * final and getRoot returns the stored root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.course.widget.VideoControllerView;
import com.zenritec.recite.widget.video.PWPlayerView;

public final class ActivityVideoCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSwitchFullscreen;

  @NonNull
  public final FrameLayout classIntro;

  @NonNull
  public final VideoControllerView controllerView;

  @NonNull
  public final LinearLayout fullscreenIntroArea;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PWPlayerView playerView;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityVideoCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSwitchFullscreen, @NonNull FrameLayout classIntro,
      @NonNull VideoControllerView controllerView, @NonNull LinearLayout fullscreenIntroArea,
      @NonNull ImageView ivBack, @NonNull PWPlayerView playerView,
      @NonNull FrameLayout questionContainer, @NonNull FrameLayout topBar,
      @NonNull TextView tvClassDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSwitchFullscreen = btnSwitchFullscreen;
    this.classIntro = classIntro;
    this.controllerView = controllerView;
    this.fullscreenIntroArea = fullscreenIntroArea;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.questionContainer = questionContainer;
    this.topBar = topBar;
    this.tvClassDesc = tvClassDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the returned binding's root stands alone until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Because attach is false, inflate returns the
    // ConstraintLayout root that bind needs, not the parent. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break out of this labeled block leaves it naming
    // the child that was not found. Code after the block relies on that to build its message.
    missingId: {
      id = R.id.btn_switch_fullscreen;
      // The field is a TextView, so the view with this id only has to be a TextView or a subclass.
      // Any other class fails the assignment with ClassCastException rather than returning null.
      TextView btnSwitchFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchFullscreen == null) {
        break missingId;
      }

      id = R.id.class_intro;
      FrameLayout classIntro = ViewBindings.findChildViewById(rootView, id);
      if (classIntro == null) {
        break missingId;
      }

      id = R.id.controller_view;
      VideoControllerView controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.fullscreen_intro_area;
      LinearLayout fullscreenIntroArea = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIntroArea == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view with this id must be a PWPlayerView. If a view of another class has this id, the
      // assignment throws ClassCastException instead of reaching the null check.
      PWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.question_container;
      FrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_class_desc;
      TextView tvClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if
      // bind was given a view that is not a ConstraintLayout.
      return new ActivityVideoCourseBinding((ConstraintLayout) rootView, btnSwitchFullscreen,
          classIntro, controllerView, fullscreenIntroArea, ivBack, playerView, questionContainer,
          topBar, tvClassDesc, tvTitle);
    }
    // getResourceName maps the saved id back to its package:id/entry name, e.g. one ending in
    // id/top_bar when the top_bar lookup broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
