/*
 * Binds layout_inspiration_order_item, a ConstraintLayout row holding a bottomLine view and a
 * tvOrder TextView. bind resolves bottomLine, casts the root, then resolves tvOrder. The cast root
 * fills both the private root and the public rootView. An absent child stops construction with a
 * NullPointerException that carries that child's resource name.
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

public final class LayoutInspirationOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as a plain View, so any view class under R.id.bottom_line is accepted without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrder;

  private LayoutInspirationOrderItemBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomLine, @NonNull ConstraintLayout rootView, @NonNull TextView tvOrder) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.rootView = rootView;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInspirationOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inspiration_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast sits between the two lookups. When bottom_line exists but the root is the wrong
      // type, ClassCastException is thrown before tv_order is ever searched, so that fault is
      // reported even if tv_order is also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_order;
      TextView tvOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      return new LayoutInspirationOrderItemBinding(rootLayout, bottomLine,
          rootLayout, tvOrder);
    }
    // Reached only through break. id names the first missing view in lookup order: with both
    // children absent, the message still names bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
