/*
 * Exposes the fragment_scan_photo layout as typed fields. inflate builds the view tree and passes
 * its root to bind. bind resolves four children in order: a Guideline, two ImageView and a
 * LottieAnimationView. The first absent id aborts with a NullPointerException naming it, so a
 * returned binding has no null fields. The root must be a ConstraintLayout for the constructor
 * call's cast to succeed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public final class FragmentScanPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final LottieAnimationView lottieView;

  private FragmentScanPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivClose,
      @NonNull ImageView ivPhotoPreview, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.ivPhotoPreview = ivPhotoPreview;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the block below performs it, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break carries the failing id to the shared throw. For
    // example, if guide_line and iv_close are found but iv_photo_preview is missing, the message
    // names iv_photo_preview and lottie_view is never looked up.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScanPhotoBinding((ConstraintLayout) rootView, guideLine, ivClose,
          ivPhotoPreview, lottieView);
    }
    // Reached only through a break; the message uses the id's resource name rather than its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
