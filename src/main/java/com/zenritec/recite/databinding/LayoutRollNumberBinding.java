/*
 * Binds the roll number layout, a FrameLayout root with a LinearLayout and two TextViews, all of
 * them required. inflate creates the layout and passes its root to bind, which looks up the three
 * children in order and then either builds the binding or throws, naming the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutRollNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rollLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutRollNumberBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rollLayout, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.rollLayout = rollLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_roll_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the failed lookup. For
    // example, if tv1 is absent, id is R.id.tv1 and tv2 is never searched.
    missingId: {
      id = R.id.roll_layout;
      LinearLayout rollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rollLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, and only after all
      // three children were found.
      return new LayoutRollNumberBinding((FrameLayout) rootView, rollLayout, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
