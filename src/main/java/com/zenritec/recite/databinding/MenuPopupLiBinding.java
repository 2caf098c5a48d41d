/*
 * Wraps the menu_popup_li layout, a LinearLayout root holding an icon image and a text view.
 * Inflating delegates to bind, which looks up icon, casts the root, then looks up tv, and throws
 * naming the first missing id.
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

public final class MenuPopupLiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Not a child view: bind fills it with the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tv;

  private MenuPopupLiBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout rootLayout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopupLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_popup_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupLiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing icon is reported first, but a
      // non-LinearLayout root fails here before tv is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new MenuPopupLiBinding((LinearLayout) rootView, icon, rootLayout, tv);
    }
    // Only reachable through a break, where id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
