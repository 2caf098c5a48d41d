/*
 * Binds R.layout.float_window_logo_layout, whose root FrameLayout is exposed both as the root and
 * as container, along with the ImageView with ID logo. The inflate overloads delegate to bind,
 * which casts the root and requires the logo view to exist beneath it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class FloatWindowLogoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object that getRoot returns, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView logo;

  private FloatWindowLogoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_logo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLogoLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the container.
    FrameLayout container = (FrameLayout) rootView;

    // The ID is kept in a local so that, when the view is missing, the failure message can name
    // it.
    int id = R.id.logo;
    ImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      // getResourceName gives the ID's package:id/logo form, so the error names the missing view
      // rather than a bare number.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The root is passed twice, filling both rootView and container.
    return new FloatWindowLogoLayoutBinding(container, container, logo);
  }
}
