/*
 * Wraps the item_middle_school_image layout, a ConstraintLayout root with one SimpleDraweeView
 * named imageview. The two inflate() overloads create the tree, and bind() confirms the child
 * exists before building the object, so imageview is set on every instance.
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

public final class ItemMiddleSchoolImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.imageview under the root. The binding only references it and sets no image.
   */
  @NonNull
  public final SimpleDraweeView imageview;

  private ItemMiddleSchoolImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiddleSchoolImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiddleSchoolImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_middle_school_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiddleSchoolImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageview;
      SimpleDraweeView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMiddleSchoolImageBinding((ConstraintLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
