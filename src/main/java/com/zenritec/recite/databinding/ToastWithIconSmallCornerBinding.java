/*
 * Binds the toast_with_icon_small_corner layout, which has the same shape as the toast_with_icon
 * binding: a ConstraintLayout root holding a text view content and an image view img_toast. Both
 * lookups must succeed in bind, which alone calls the private constructor, so each instance has
 * both fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ToastWithIconSmallCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imgToast;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private ToastWithIconSmallCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView imgToast) {
    this.rootView = rootView;
    this.content = content;
    this.imgToast = imgToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithIconSmallCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWithIconSmallCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the returned View stays the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.toast_with_icon_small_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWithIconSmallCornerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // For example, a layout with img_toast but no content stops here and the exception names
      // content; the image lookup is never tried.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_toast;
      ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ToastWithIconSmallCornerBinding((ConstraintLayout) rootView, content, imgToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
