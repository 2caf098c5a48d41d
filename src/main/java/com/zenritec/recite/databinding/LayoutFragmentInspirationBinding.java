/*
 * Binds a layout rooted in a ConstraintLayout containing a LinearLayoutCompat, a StatusLayout, two
 * TextViews and a plain separator View. bind checks five children by id in a fixed order and
 * throws naming the first one absent, so a returned instance has every field non-null. The
 * container field is the root view itself rather than a looked-up child, so it and getRoot return
 * one object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutFragmentInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat inspirationContainer;

  /**
   * Alias of the root; assigned from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewLine;

  private LayoutFragmentInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat inspirationContainer, @NonNull ConstraintLayout container,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvAdd, @NonNull TextView tvSearch,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.inspirationContainer = inspirationContainer;
    this.container = container;
    this.statusLayout = statusLayout;
    this.tvAdd = tvAdd;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so only layout params come from the parent; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_fragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentInspirationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inspiration_container;
      LinearLayoutCompat inspirationContainer = rootView.findViewById(id);
      if (inspirationContainer == null) {
        break missingId;
      }

      // Casting before the later lookups means a root of the wrong type fails with
      // ClassCastException even when all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last check: if inspiration_container through tv_search are found but view_line is not, id
      // still holds view_line's id and the message names it.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutFragmentInspirationBinding((ConstraintLayout) rootView,
          inspirationContainer, container, statusLayout, tvAdd, tvSearch, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
