/*
 * Binds the single SimpleDraweeView with id img inside the ConstraintLayout root of the
 * item_adapter_feedback_datail_bigt layout. One lookup decides the outcome: bind returns a new
 * instance when that view is found and throws a NullPointerException naming img when it is not.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class ItemAdapterFeedbackDatailBigtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  private ItemAdapterFeedbackDatailBigtBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterFeedbackDatailBigtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterFeedbackDatailBigtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_adapter_feedback_datail_bigt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterFeedbackDatailBigtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img;
      // The lookup result is assigned to SimpleDraweeView, so a view with this id but another
      // class throws ClassCastException here instead of giving null.
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast.
      return new ItemAdapterFeedbackDatailBigtBinding((ConstraintLayout) rootView, img);
    }
    // Here id can only be R.id.img, so the message always ends in id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
