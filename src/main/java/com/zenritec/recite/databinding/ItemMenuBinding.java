/*
 * Binds the item_menu layout: a LinearLayout root holding a divider View, a SimpleDraweeView named
 * ivSourceLabel, and a SourceTabView. The static inflate() overloads create the view tree and pass
 * it to bind(). bind() finds the three children in field order and only then calls the private
 * constructor, so callers get either an object with all four references or an exception.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.SourceTabView;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView ivSourceLabel;

  @NonNull
  public final SourceTabView sourceTabView;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SimpleDraweeView ivSourceLabel, @NonNull SourceTabView sourceTabView) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSourceLabel = ivSourceLabel;
    this.sourceTabView = sourceTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run divider, then iv_source_label, then source_tab_view, and the first one that
      // returns null decides the id reported. For example, a layout missing both the label and the
      // tab view reports iv_source_label.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_source_label;
      SimpleDraweeView ivSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceLabel == null) {
        break missingId;
      }

      id = R.id.source_tab_view;
      SourceTabView sourceTabView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTabView == null) {
        break missingId;
      }

      // The constructor is private, so this return is the one place an ItemMenuBinding is built.
      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMenuBinding((LinearLayout) rootView, divider, ivSourceLabel, sourceTabView);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
