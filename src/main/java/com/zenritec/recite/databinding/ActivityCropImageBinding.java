/*
 * Wraps the activity_crop_image layout: its ConstraintLayout root, two text views and a
 * CropIwaView. bind finds the three children by id and either returns a holder with all of them or
 * throws, naming the first one that is absent. The inflate methods only inflate the layout,
 * optionally add it to a parent, and pass the root to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.media.cropiwa.CropIwaView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cropCancel;

  @NonNull
  public final TextView cropChoose;

  @NonNull
  public final CropIwaView cropView;

  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cropCancel, @NonNull TextView cropChoose, @NonNull CropIwaView cropView) {
    this.rootView = rootView;
    this.cropCancel = cropCancel;
    this.cropChoose = cropChoose;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. With both crop_cancel and crop_view missing, the exception
    // names crop_cancel, because the break fires at the first null.
    missingId: {
      id = R.id.crop_cancel;
      TextView cropCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropCancel == null) {
        break missingId;
      }

      id = R.id.crop_choose;
      TextView cropChoose = ViewBindings.findChildViewById(rootView, id);
      if (cropChoose == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropIwaView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      return new ActivityCropImageBinding((ConstraintLayout) rootView, cropCancel, cropChoose,
          cropView);
    }
    // Resolving the name needs the root's Resources, so the message shows the resource entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
