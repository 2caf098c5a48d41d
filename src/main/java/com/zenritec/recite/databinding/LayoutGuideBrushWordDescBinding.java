/*
 * Binds layout_guide_brush_word_desc, whose ConstraintLayout root holds one required ImageView.
 * inflate builds the tree and passes it to bind, which finds the image by id and returns a
 * binding, or throws naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutGuideBrushWordDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  private LayoutGuideBrushWordDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide1) {
    this.rootView = rootView;
    this.imgGuide1 = imgGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBrushWordDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBrushWordDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_brush_word_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBrushWordDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same img_guide_1 id as the brush-word-1 binding. The search runs only inside the
      // given root, so the shared id does not mix the two layouts.
      id = R.id.img_guide_1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutGuideBrushWordDescBinding((ConstraintLayout) rootView, imgGuide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
