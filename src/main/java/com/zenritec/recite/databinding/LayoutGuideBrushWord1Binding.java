/*
 * Binds layout_guide_brush_word_1, whose ConstraintLayout root holds one required ImageView.
 * inflate builds the tree and hands it to bind, which finds that image by id and either returns a
 * binding or throws naming the missing id.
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

public final class LayoutGuideBrushWord1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1;

  private LayoutGuideBrushWord1Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuideBrushWord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBrushWord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so bind gets the layout root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_brush_word_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBrushWord1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reports img_guide_1.
      id = R.id.img_guide_1;
      ImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutGuideBrushWord1Binding((ConstraintLayout) rootView, imgGuide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
