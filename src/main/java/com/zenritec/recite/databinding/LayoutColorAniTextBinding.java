/*
 * Binds R.layout.layout_color_ani_text, a ConstraintLayout root with four required ImageViews:
 * img_unit, img_x, img_xx and img_xxx. inflate builds the tree and hands it to bind. bind checks
 * the four children in that order and either returns a holder of final references or throws,
 * naming the first child that is absent.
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

public final class LayoutColorAniTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUnit;

  @NonNull
  public final ImageView imgX;

  @NonNull
  public final ImageView imgXx;

  @NonNull
  public final ImageView imgXxx;

  private LayoutColorAniTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgUnit,
      @NonNull ImageView imgX, @NonNull ImageView imgXx, @NonNull ImageView imgXxx) {
    this.rootView = rootView;
    this.imgUnit = imgUnit;
    this.imgX = imgX;
    this.imgXx = imgXx;
    this.imgXxx = imgXxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorAniTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with a null parent and no attaching, so the returned root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorAniTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_color_ani_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorAniTextBinding bind(@NonNull View rootView) {
    int id;
    // Code after this block runs only when a lookup returned null. For example, a missing img_xx
    // leaves id at R.id.img_xx, and img_xxx is never looked up.
    missingId: {
      id = R.id.img_unit;
      ImageView imgUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgUnit == null) {
        break missingId;
      }

      id = R.id.img_x;
      ImageView imgX = ViewBindings.findChildViewById(rootView, id);
      if (imgX == null) {
        break missingId;
      }

      id = R.id.img_xx;
      ImageView imgXx = ViewBindings.findChildViewById(rootView, id);
      if (imgXx == null) {
        break missingId;
      }

      id = R.id.img_xxx;
      ImageView imgXxx = ViewBindings.findChildViewById(rootView, id);
      if (imgXxx == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new LayoutColorAniTextBinding((ConstraintLayout) rootView, imgUnit, imgX, imgXx,
          imgXxx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
