/*
 * Binds a layout whose root is a LinearLayout holding one required SmartRootItemView, which is
 * found by id and exposed as smartRootItem. Both inflate methods funnel into bind, which returns
 * the binding or throws an exception naming the missing id.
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

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.SmartRootItemView;

public final class LayoutSmartRootResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRootItemView smartRootItem;

  private LayoutSmartRootResBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRootItemView smartRootItem) {
    this.rootView = rootView;
    this.smartRootItem = smartRootItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRootResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters. When attachToParent is true the view
    // is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_smart_root_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootResBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.smart_root_item;
      // The search runs below rootView only, so a root that itself carried the smart_root_item id
      // would not match.
      SmartRootItemView smartRootItem = ViewBindings.findChildViewById(rootView, id);
      if (smartRootItem == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutSmartRootResBinding((LinearLayout) rootView, smartRootItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
