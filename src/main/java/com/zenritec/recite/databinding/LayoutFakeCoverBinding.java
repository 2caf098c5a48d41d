/*
 * Binds layout_fake_cover, whose root is a FrameLayout, to four views found by ID: an ImageView, a
 * TextView, a ConstraintLayout and a plain View. inflate produces the root, and bind looks up
 * img_hint, tv_hint, v_fake1 and v_fake2 in that order. It builds the binding only when all four
 * exist; otherwise it throws a NullPointerException with the missing ID's name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutFakeCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ConstraintLayout vFake1;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View vFake2;

  /**
   * Private; bind is the only caller.
   */
  private LayoutFakeCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHint,
      @NonNull TextView tvHint, @NonNull ConstraintLayout vFake1, @NonNull View vFake2) {
    this.rootView = rootView;
    this.imgHint = imgHint;
    this.tvHint = tvHint;
    this.vFake1 = vFake1;
    this.vFake2 = vFake2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView.
   */
  @NonNull
  public static LayoutFakeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_fake_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeCoverBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID for the error message.
    int id;
    missingId: {
      id = R.id.img_hint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_fake1;
      ConstraintLayout vFake1 = ViewBindings.findChildViewById(rootView, id);
      if (vFake1 == null) {
        break missingId;
      }

      id = R.id.v_fake2;
      View vFake2 = ViewBindings.findChildViewById(rootView, id);
      if (vFake2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutFakeCoverBinding((FrameLayout) rootView, imgHint, tvHint, vFake1, vFake2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
