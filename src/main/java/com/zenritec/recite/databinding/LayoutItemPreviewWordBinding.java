/*
 * Binds layout_item_preview_word, whose ConstraintLayout root holds one required
 * AppCompatTextView. Both inflate overloads pass the new root to bind, which looks up tvPreview
 * below it or throws, naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemPreviewWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPreview;

  private LayoutItemPreviewWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPreviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPreviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned root is the inflated view. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_item_preview_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPreviewWordBinding bind(@NonNull View rootView) {
    int id;
    // Only tv_preview is looked up, so any break reports that id.
    missingId: {
      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new LayoutItemPreviewWordBinding((ConstraintLayout) rootView, tvPreview);
    }
    // getResourceName gives a string such as package:id/tv_preview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
