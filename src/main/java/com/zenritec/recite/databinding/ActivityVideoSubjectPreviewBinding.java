/*
 * Binds the video subject preview layout, whose root is a CoordinatorLayout, to eight typed
 * child-view fields. inflate creates the layout from its resource and forwards the root to bind.
 * bind resolves each child by id, one after another. The first lookup that returns null stops the
 * sequence, and the method throws a NullPointerException carrying that id's resource name.
 * Otherwise the private constructor stores all eight views alongside the root, and getRoot hands
 * the root back.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.videotab.view.VideoSubjectHeaderView;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Immutable once built: each view reference is final and assigned only in the constructor.
 */
public final class ActivityVideoSubjectPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final StatusLayout pageStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Declared as a plain View, so subclass methods require an explicit cast by the caller.
   */
  @NonNull
  public final View vTitleBg;

  @NonNull
  public final VideoSubjectHeaderView videoSubjectHeadView;

  /**
   * Private so that bind, which checks every view for null first, is the only way to get an
   * instance.
   */
  private ActivityVideoSubjectPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTitleContainer,
      @NonNull StatusLayout pageStatusLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topLeftImage, @NonNull TextView tvTitleCenter, @NonNull View vTitleBg,
      @NonNull VideoSubjectHeaderView videoSubjectHeadView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTitleContainer = clTitleContainer;
    this.pageStatusLayout = pageStatusLayout;
    this.recyclerView = recyclerView;
    this.topLeftImage = topLeftImage;
    this.tvTitleCenter = tvTitleCenter;
    this.vTitleBg = vTitleBg;
    this.videoSubjectHeadView = videoSubjectHeadView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSubjectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the layout root, while parent, if given, supplies its
    // layout params. Adding the root is done separately below.
    View root = inflater.inflate(R.layout.activity_video_subject_preview, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubjectPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named below.
    int id;
    // Each break leaves this block with id holding the view that was missing. A complete run ends
    // in the return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.page_status_layout;
      StatusLayout pageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      id = R.id.video_subject_head_view;
      VideoSubjectHeaderView videoSubjectHeadView = ViewBindings.findChildViewById(rootView, id);
      if (videoSubjectHeadView == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException after all lookups have
      // passed.
      return new ActivityVideoSubjectPreviewBinding((CoordinatorLayout) rootView, appBarLayout,
          clTitleContainer, pageStatusLayout, recyclerView, topLeftImage, tvTitleCenter, vTitleBg,
          videoSubjectHeadView);
    }
    // Only reached on a break; the resource name turns the bare integer id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
