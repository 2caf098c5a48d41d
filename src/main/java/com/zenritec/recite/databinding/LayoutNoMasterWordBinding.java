/*
 * Binds R.layout.layout_no_master_word, whose RelativeLayout root holds one image bound by id.
 * inflate reads the layout, optionally attaches it to a parent and calls bind. bind finds
 * icon_empty and stores it with the root, or throws a NullPointerException naming that id when it
 * is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutNoMasterWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  /**
   * Private, so every instance comes from bind with iconEmpty already found.
   */
  private LayoutNoMasterWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconEmpty) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMasterWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMasterWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_master_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMasterWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_empty;
      // With only one lookup, any failure reports icon_empty.
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutNoMasterWordBinding((RelativeLayout) rootView, iconEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
