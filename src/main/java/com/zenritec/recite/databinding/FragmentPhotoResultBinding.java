/*
 * Gives typed access to the five required views of an inflated ConstraintLayout: a confirm button,
 * a guideline, two image views and a text view. The inflate overloads create the tree and pass it
 * to bind. bind checks each id in turn and builds the instance only if none is missing; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FragmentPhotoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivPhotoPreview;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvBack;

  private FragmentPhotoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Guideline guideLine, @NonNull ImageView ivPhotoPreview,
      @NonNull ImageView ivScan, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.guideLine = guideLine;
    this.ivPhotoPreview = ivPhotoPreview;
    this.ivScan = ivScan;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, when requested, happens afterwards
    // through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return or by a break. A break carries the failing id
    // to the throw that follows the block.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_photo_preview;
      ImageView ivPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root. The other arguments were all
      // null-checked above, which matches the @NonNull fields.
      return new FragmentPhotoResultBinding((ConstraintLayout) rootView, btnConfirm, guideLine,
          ivPhotoPreview, ivScan, tvBack);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
