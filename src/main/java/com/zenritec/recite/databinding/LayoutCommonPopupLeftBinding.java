/*
 * Binds R.layout.layout_common_popup_left, a LinearLayout root with two required children,
 * container_layout and a RecyclerView. bind passes the root for both rootLayout and the public
 * rootView field, so the two name the same view. inflate builds the tree and always ends in bind,
 * which throws when a child id is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutCommonPopupLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field, because bind supplies
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  private LayoutCommonPopupLeftBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCommonPopupLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPopupLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_popup_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPopupLeftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run container_layout first, then recycler_view. A null result breaks out with id
    // still set to that lookup, so the later lookup is skipped.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both casts assume a LinearLayout root; any other root type raises ClassCastException here,
      // after the child lookups pass.
      return new LayoutCommonPopupLeftBinding((LinearLayout) rootView, containerLayout,
          recyclerView, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
