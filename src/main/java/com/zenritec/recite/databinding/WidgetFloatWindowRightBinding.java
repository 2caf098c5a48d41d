/*
 * Binds the right-side floating window layout and exposes its back item, close item, content
 * container and icon as typed fields. The view types and lookup order match the left-side binding;
 * only the inflated layout resource differs. bind requires all four children and otherwise throws
 * an exception that names the missing ID.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class WidgetFloatWindowRightBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backItem;

  @NonNull
  public final FrameLayout closeItem;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  private WidgetFloatWindowRightBinding(@NonNull LinearLayout rootView, @NonNull TextView backItem,
      @NonNull FrameLayout closeItem, @NonNull LinearLayout content, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.closeItem = closeItem;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFloatWindowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation uses attachToRoot false, so parent
   * only supplies layout parameters until addView runs.
   */
  @NonNull
  public static WidgetFloatWindowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_float_window_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFloatWindowRightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first miss breaks to the throw with id still holding
    // that ID. Example: if back_item and icon are both absent, only back_item is reported.
    missingId: {
      id = R.id.back_item;
      TextView backItem = ViewBindings.findChildViewById(rootView, id);
      if (backItem == null) {
        break missingId;
      }

      id = R.id.close_item;
      FrameLayout closeItem = ViewBindings.findChildViewById(rootView, id);
      if (closeItem == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Each lookup searches only under this binding's own root, so sharing these IDs with the
      // left-side layout causes no conflict.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new WidgetFloatWindowRightBinding((LinearLayout) rootView, backItem, closeItem, content,
          icon);
    }
    // The missing ID's resource name, from the root's resources, becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
