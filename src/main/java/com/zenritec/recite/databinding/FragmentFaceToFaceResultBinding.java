/*
 * Binds the fragment_face_to_face_result layout, whose CoordinatorLayout root contains a
 * collapsing app bar with a toolbar, two avatar images, two Lottie animation views, a result list
 * and three text actions. inflate creates the tree and delegates to bind. bind resolves fifteen
 * children in a fixed order and stops at the first one it cannot find. The resulting object only
 * stores references; it owns no state and does no work after construction.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

/**
 * Every public field is final and non-null, so callers may use any of them directly without null
 * checks once an instance exists.
 */
public final class FragmentFaceToFaceResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A Guideline is a ConstraintLayout helper view, but it is looked up and required exactly like
   * the visible children. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final ShapeableImageView ivCenterAvatar;

  @NonNull
  public final ShapeableImageView ivTopAvatar;

  @NonNull
  public final LinearLayout llAvatarContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomContainer;

  /**
   * This and lottieBraze are separate LottieAnimationView instances, so callers can play or stop
   * each animation independently.
   */
  @NonNull
  public final LottieAnimationView lottieAvatarBubble;

  @NonNull
  public final LottieAnimationView lottieBraze;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCheckReport;

  @NonNull
  public final TextView tvFinished;

  /**
   * The constructor is private and only copies references, so bind is the sole entry point and no
   * view is altered here.
   */
  private FragmentFaceToFaceResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Guideline guideLineTop, @NonNull ShapeableImageView ivCenterAvatar,
      @NonNull ShapeableImageView ivTopAvatar, @NonNull LinearLayout llAvatarContainer,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomContainer,
      @NonNull LottieAnimationView lottieAvatarBubble, @NonNull LottieAnimationView lottieBraze,
      @NonNull RecyclerView rvResult, @NonNull Toolbar toolbar, @NonNull TextView tvBack,
      @NonNull TextView tvCheckReport, @NonNull TextView tvFinished) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.guideLineTop = guideLineTop;
    this.ivCenterAvatar = ivCenterAvatar;
    this.ivTopAvatar = ivTopAvatar;
    this.llAvatarContainer = llAvatarContainer;
    this.llBottom = llBottom;
    this.llBottomContainer = llBottomContainer;
    this.lottieAvatarBubble = lottieAvatarBubble;
    this.lottieBraze = lottieBraze;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvCheckReport = tvCheckReport;
    this.tvFinished = tvFinished;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceToFaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and never attaches the view, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceToFaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent is only used for layout params. When
    // attachToParent is true, addView on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_to_face_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceToFaceResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this labeled block leaves it holding
    // the first missing view's id. For example, if tv_back is absent, the lookups for appbar
    // through toolbar succeed, id becomes R.id.tv_back, and tv_check_report and tv_finished are
    // never searched.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches beneath rootView, so it matches children rather
      // than the root itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.iv_center_avatar;
      ShapeableImageView ivCenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_avatar;
      ShapeableImageView ivTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar_container;
      LinearLayout llAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.lottie_avatar_bubble;
      LottieAnimationView lottieAvatarBubble = ViewBindings.findChildViewById(rootView, id);
      if (lottieAvatarBubble == null) {
        break missingId;
      }

      id = R.id.lottie_braze;
      LottieAnimationView lottieBraze = ViewBindings.findChildViewById(rootView, id);
      if (lottieBraze == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_check_report;
      TextView tvCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReport == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at this point, after all fifteen lookups pass,
      // so a root of another type fails with ClassCastException rather than the missing-view
      // error.
      return new FragmentFaceToFaceResultBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, guideLineTop, ivCenterAvatar, ivTopAvatar, llAvatarContainer, llBottom,
          llBottomContainer, lottieAvatarBubble, lottieBraze, rvResult, toolbar, tvBack,
          tvCheckReport, tvFinished);
    }
    // This line is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
