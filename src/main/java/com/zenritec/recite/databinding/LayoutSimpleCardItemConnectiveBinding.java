/*
 * Holds the root LinearLayout of layout_simple_card_item_connective, its nested llContainer
 * LinearLayout and its tvItemConnective TextView. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds both children by id and returns the holder, or stops at the
 * first missing one and throws a NullPointerException carrying that id's resource name.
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

public final class LayoutSimpleCardItemConnectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemConnective;

  private LayoutSimpleCardItemConnectiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvItemConnective) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvItemConnective = tvItemConnective;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemConnectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemConnectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_card_item_connective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemConnectiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: ll_container is checked first, so it is the one reported
      // if both children are absent.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_connective;
      TextView tvItemConnective = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConnective == null) {
        break missingId;
      }

      // Both lookups succeeded at this point. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutSimpleCardItemConnectiveBinding((LinearLayout) rootView, llContainer,
          tvItemConnective);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
