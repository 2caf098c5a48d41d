/*
 * Binds the layout_module_item_layout layout, a LinearLayout root with an icon ImageView, a name
 * TextView and an open ImageView. inflate builds the tree and passes it to bind, which finds each
 * child by ID in order. bind returns the object only when all three are present, and otherwise
 * throws naming the first one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModuleIcon;

  /**
   * Typed as TextView, unlike the two ImageView fields. The element under R.id.iv_module_name must
   * be a TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivModuleName;

  @NonNull
  public final ImageView ivOpen;

  private LayoutModuleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivModuleIcon, @NonNull TextView ivModuleName, @NonNull ImageView ivOpen) {
    this.rootView = rootView;
    this.ivModuleIcon = ivModuleIcon;
    this.ivModuleName = ivModuleName;
    this.ivOpen = ivOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attachToRoot false means bind always receives the
    // item's own root.
    View root = inflater.inflate(R.layout.layout_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_module_icon;
      ImageView ivModuleIcon = ViewBindings.findChildViewById(rootView, R.id.iv_module_icon);
      if (ivModuleIcon == null) {
        break missingId;
      }

      id = R.id.iv_module_name;
      TextView ivModuleName = ViewBindings.findChildViewById(rootView, R.id.iv_module_name);
      if (ivModuleName == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, R.id.iv_open);
      if (ivOpen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A different root
      // class throws ClassCastException.
      return new LayoutModuleItemLayoutBinding((LinearLayout) rootView, ivModuleIcon, ivModuleName,
          ivOpen);
    }
    // The message carries the full resource name, for example com.zenritec.recite:id/iv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
