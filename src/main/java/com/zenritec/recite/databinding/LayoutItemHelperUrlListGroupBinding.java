/*
 * Binds a group header row for the URL list. inflate creates the tree from
 * layout_item_helper_url_list_group, and bind fetches its single required TextView and keeps it
 * with the ConstraintLayout root. Either entry point returns a complete binding or throws
 * NullPointerException naming the missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemHelperUrlListGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view this binding exposes; any other views in the layout are reachable only
   * through getRoot.
   */
  @NonNull
  public final TextView tvGroupTitle;

  private LayoutItemHelperUrlListGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHelperUrlListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, which leaves the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHelperUrlListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_helper_url_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHelperUrlListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root is cast directly, so a top element that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutItemHelperUrlListGroupBinding((ConstraintLayout) rootView, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
