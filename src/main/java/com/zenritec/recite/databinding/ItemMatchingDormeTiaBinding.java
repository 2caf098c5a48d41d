/*
 * Inflates R.layout.item_matching_fast_key with a ConstraintLayout root and keeps a reference to
 * its one bound child, vItemDormeTia, which bind() finds under R.id.v_item_fast_key. Both inflate
 * overloads route through bind(), so a layout without that id fails at creation rather than later,
 * at use.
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

public final class ItemMatchingDormeTiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View vItemDormeTia;

  private ItemMatchingDormeTiaBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMatchingDormeTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchingDormeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Only the attachToParent branch below adds it to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_matching_fast_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchingDormeTiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.v_item_fast_key;
      View vItemDormeTia = ViewBindings.findChildViewById(rootView, id);
      if (vItemDormeTia == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemMatchingDormeTiaBinding((ConstraintLayout) rootView, vItemDormeTia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
