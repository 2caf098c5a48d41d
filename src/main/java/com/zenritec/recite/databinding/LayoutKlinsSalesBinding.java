/*
 * Holds typed references to the views of the layout_klins_sales layout: a ConstraintLayout root
 * with two ImageViews and a TitleBar. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. So every instance exists only after all three children were
 * found.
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
import com.zenritec.recite.widget.TitleBar;

public final class LayoutKlinsSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final ImageView imgKlinsLogo;

  @NonNull
  public final TitleBar title;

  private LayoutKlinsSalesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBuy,
      @NonNull ImageView imgKlinsLogo, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imgKlinsLogo = imgKlinsLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the three ids in order and stops at the first missing one, so only that id is named in
   * the exception. The root is cast to ConstraintLayout, so passing a view of another type fails
   * with ClassCastException.
   */
  @NonNull
  public static LayoutKlinsSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_buy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.img_klins_logo;
      ImageView imgKlinsLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgKlinsLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutKlinsSalesBinding((ConstraintLayout) rootView, btnBuy, imgKlinsLogo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutKlinsSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKlinsSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_klins_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
