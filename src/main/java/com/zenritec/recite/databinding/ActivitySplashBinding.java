/*
 * Binds the activity_splash layout's ImageView and AdDisplayView to fields under a
 * ConstraintLayout root. Both inflate overloads feed bind, which throws naming the first of the
 * two ids it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ad.ui.AdDisplayView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AdDisplayView imgSplash;

  /**
   * Only bind calls this, and only after finding both views.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull AdDisplayView imgSplash) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSplash = imgSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the splash root itself is returned, and it is then added to
    // the parent manually if requested; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If img_icon is missing, the block breaks with id still R.id.img_icon, and img_splash is
      // never looked up.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_splash;
      AdDisplayView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgIcon, imgSplash);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
