/*
 * Binds layout_icon_text, whose views are inflated directly into a caller-supplied parent. That
 * parent becomes the binding's root, and bind finds the background ImageView and the TextView
 * among its children, throwing if either is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutIconTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView tv;

  private LayoutIconTextBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bg = bg;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named parent, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's content to parent immediately, so bind searches parent and any other
    // children parent already has are searched too.
    inflater.inflate(R.layout.layout_icon_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconTextBinding bind(@NonNull View rootView) {
    int id;
    // bg is checked before tv; if both are missing, the message names bg only.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView is the parent given to inflate, so getRoot returns that container rather than a
      // view created here.
      return new LayoutIconTextBinding(rootView, bg, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
