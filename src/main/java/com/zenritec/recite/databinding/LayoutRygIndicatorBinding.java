/*
 * Binds the ryg indicator layout, a LinearLayout root with five required ImageViews. inflate
 * creates the layout and hands its root to bind, which finds each ImageView in the order green,
 * grey, red1, red2, yellow. It then builds the binding or throws a NullPointerException naming the
 * first id it could not find. All fields are final and non-null once built.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutRygIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView green;

  @NonNull
  public final ImageView grey;

  @NonNull
  public final ImageView red1;

  @NonNull
  public final ImageView red2;

  @NonNull
  public final ImageView yellow;

  private LayoutRygIndicatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView green,
      @NonNull ImageView grey, @NonNull ImageView red1, @NonNull ImageView red2,
      @NonNull ImageView yellow) {
    this.rootView = rootView;
    this.green = green;
    this.grey = grey;
    this.red1 = red1;
    this.red2 = red2;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRygIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRygIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, which bind
    // needs. Attaching is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ryg_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRygIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if red1 and yellow were both absent, id is left
    // at R.id.red1 and only that name is reported.
    missingId: {
      id = R.id.green;
      ImageView green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.grey;
      ImageView grey = ViewBindings.findChildViewById(rootView, id);
      if (grey == null) {
        break missingId;
      }

      id = R.id.red1;
      ImageView red1 = ViewBindings.findChildViewById(rootView, id);
      if (red1 == null) {
        break missingId;
      }

      id = R.id.red2;
      ImageView red2 = ViewBindings.findChildViewById(rootView, id);
      if (red2 == null) {
        break missingId;
      }

      id = R.id.yellow;
      ImageView yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws a ClassCastException
      // only after all five ImageViews were found.
      return new LayoutRygIndicatorBinding((LinearLayout) rootView, green, grey, red1, red2,
          yellow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
