/*
 * Binds the item_file_in_selector layout: a LinearLayout root with two text views found by the ids
 * name and path. Inflating and binding an existing view both go through bind, which returns a
 * binding only when both children exist. Otherwise it throws with the missing id's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

@SuppressWarnings("all")
public final class ItemFileInSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView path;

  private ItemFileInSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView path) {
    this.rootView = rootView;
    this.name = name;
    this.path = path;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileInSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileInSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_in_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileInSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The name id is checked before path, so with both missing the exception cites the name id.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type in the layout.
      return new ItemFileInSelectorBinding((LinearLayout) rootView, name, path);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
