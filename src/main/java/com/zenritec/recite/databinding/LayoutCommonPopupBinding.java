/*
 * Binds R.layout.layout_common_popup, a LinearLayout root holding a container_layout LinearLayout
 * and a RecyclerView. The root is exposed twice, through getRoot and through the public rootView
 * field, and bind sets both from the same object. inflate ends in bind, and bind throws if either
 * child id is absent.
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

public final class LayoutCommonPopupBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same root here and to rootView, and the constructor is private,
   * so the two fields always hold the same view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  private LayoutCommonPopupBinding(@NonNull LinearLayout rootLayout,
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
  public static LayoutCommonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to the non-null parent after inflation and then
    // bound; with false it stays detached but keeps the parent's layout params.
    View root = inflater.inflate(R.layout.layout_common_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPopupBinding bind(@NonNull View rootView) {
    int id;
    // container_layout is checked before recycler_view, so when both are missing the message names
    // container_layout.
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

      // The root is cast to LinearLayout once for each root field; a root of another type throws
      // ClassCastException only after both lookups succeed.
      return new LayoutCommonPopupBinding((LinearLayout) rootView, containerLayout, recyclerView,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
