/*
 * Binds the item_follow_reading_continue_fast_key layout, keeping its ConstraintLayout root and
 * the child with id v_item_fast_key in final fields. The two inflate overloads inflate that layout
 * and pass the root to bind. Bind is the only place the private constructor is called, and it
 * throws when the child is missing.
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

@SuppressWarnings("all")
public final class ItemFollowReadingContinueDormeTiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vItemDormeTia;

  private ItemFollowReadingContinueDormeTiaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFollowReadingContinueDormeTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowReadingContinueDormeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_reading_continue_fast_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowReadingContinueDormeTiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.v_item_fast_key;
      // A null result means the layout has no view with this id under the root, and the code after
      // the block throws.
      View vItemDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vItemDormeTia == null) {
        break missingId;
      }

      return new ItemFollowReadingContinueDormeTiaBinding((ConstraintLayout) rootView, vItemDormeTia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
