/*
 * Wraps the item_follow_reading_speak_fast_key layout in a typed holder. inflate builds the view
 * tree, and bind looks up the one required child by R.id.v_item_fast_key. The private constructor
 * stores the root and that child, so callers read vItemDormeTia instead of calling findViewById.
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

import com.zenritec.recite.R;

public final class ItemFollowReadingSpeakDormeTiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vItemDormeTia;

  private ItemFollowReadingSpeakDormeTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vItemDormeTia) {
    this.rootView = rootView;
    this.vItemDormeTia = vItemDormeTia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowReadingSpeakDormeTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowReadingSpeakDormeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params while leaving
    // attachment to the step below. When attachToParent is true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_follow_reading_speak_fast_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowReadingSpeakDormeTiaBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup record its ID and jump to one shared throw.
    // Reaching the return means every required view was found, and the cast there throws
    // ClassCastException if the root is not a ConstraintLayout.
    missingId: {
      View vItemDormeTia = ViewBindings.findChildViewById(rootView, R.id.v_item_fast_key);
      if (vItemDormeTia == null) {
        id = R.id.v_item_fast_key;
        break missingId;
      }

      return new ItemFollowReadingSpeakDormeTiaBinding((ConstraintLayout) rootView, vItemDormeTia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
