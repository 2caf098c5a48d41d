/*
 * Binds the "word not found" layout: a RelativeLayout root with one required ImageView child.
 * inflate builds the view tree and hands it to bind, which returns the binding or throws.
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

public final class LayoutWordNotFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconEmpty;

  private LayoutWordNotFoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconEmpty) {
    this.rootView = rootView;
    this.iconEmpty = iconEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, a failure always names R.id.icon_empty, formatted as a full resource
   * name.
   */
  @NonNull
  public static LayoutWordNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after the child is found, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new LayoutWordNotFoundBinding((RelativeLayout) rootView, iconEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
