/*
 * Same shape as the plain fake-cover binding, but inflates layout_fake_cover_cn_en: a FrameLayout
 * root and four views under the IDs img_hint, tv_hint, v_fake1 and v_fake2. bind checks them in
 * that order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The inflate overloads just inflate and then
 * call bind.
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

public final class LayoutFakeCoverCnEnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields are final and set once in the constructor, so a binding always points at the views
   * found during bind.
   */
  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ConstraintLayout vFake1;

  @NonNull
  public final View vFake2;

  private LayoutFakeCoverCnEnBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgHint,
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

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutFakeCoverCnEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeCoverCnEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached here so that bind receives the layout's own root; the optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fake_cover_cn_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeCoverCnEnBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the constructor to the throw.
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

      // Any root that is not a FrameLayout fails here with ClassCastException.
      return new LayoutFakeCoverCnEnBinding((FrameLayout) rootView, imgHint, tvHint, vFake1, vFake2);
    }
    // The message carries the resource name, such as one ending in ":id/v_fake2" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
