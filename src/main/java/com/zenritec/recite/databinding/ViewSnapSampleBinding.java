/*
 * Binds view_snap_sample, a ConstraintLayout root with one ShapeableImageView, so callers get the
 * image as a typed field. inflate builds the tree, optionally adds it to a parent, and calls bind.
 * bind throws a NullPointerException naming iv_sample when that child is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenritec.recite.R;

public final class ViewSnapSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivSample;

  private ViewSnapSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivSample) {
    this.rootView = rootView;
    this.ivSample = ivSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnapSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnapSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only shapes layout params; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_snap_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnapSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sample;
      ShapeableImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after iv_sample is found, so getRoot can return
      // that type.
      return new ViewSnapSampleBinding((ConstraintLayout) rootView, ivSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
