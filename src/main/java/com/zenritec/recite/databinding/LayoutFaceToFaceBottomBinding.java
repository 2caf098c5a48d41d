/*
 * Maps the layout_face_to_face_bottom layout onto six typed fields: a progress bar, two Lottie
 * animation views, a Fresco drawee view, an image view and a text view. inflate creates the tree,
 * optionally adds it to the parent, and hands it to bind. bind looks up each child by id and
 * throws with the name of the first one absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutFaceToFaceBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar faceProgressBar;

  @NonNull
  public final ImageView ivHint;

  /**
   * ivRecord and ivScore share the type LottieAnimationView, so bind tells them apart only by
   * their ids.
   */
  @NonNull
  public final LottieAnimationView ivRecord;

  @NonNull
  public final LottieAnimationView ivScore;

  @NonNull
  public final SimpleDraweeView recordWave;

  @NonNull
  public final TextView tvGuide;

  private LayoutFaceToFaceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar faceProgressBar, @NonNull ImageView ivHint,
      @NonNull LottieAnimationView ivRecord, @NonNull LottieAnimationView ivScore,
      @NonNull SimpleDraweeView recordWave, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.faceProgressBar = faceProgressBar;
    this.ivHint = ivHint;
    this.ivRecord = ivRecord;
    this.ivScore = ivScore;
    this.recordWave = recordWave;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceToFaceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceToFaceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment happens below when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_to_face_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceToFaceBottomBinding bind(@NonNull View rootView) {
    int id;
    // On any null result the block is left with id holding that view's id, and later lookups are
    // skipped.
    missingId: {
      id = R.id.face_progress_bar;
      ProgressBar faceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (faceProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_record;
      LottieAnimationView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_score;
      LottieAnimationView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.record_wave;
      SimpleDraweeView recordWave = ViewBindings.findChildViewById(rootView, id);
      if (recordWave == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is checked only after all six lookups
      // succeed.
      return new LayoutFaceToFaceBottomBinding((ConstraintLayout) rootView, faceProgressBar, ivHint,
          ivRecord, ivScore, recordWave, tvGuide);
    }
    // Example: a layout lacking record_wave passes the first four lookups, breaks at the fifth,
    // and the message names the record_wave resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
