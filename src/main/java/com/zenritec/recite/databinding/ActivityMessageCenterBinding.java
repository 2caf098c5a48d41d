/*
 * Inflates or wraps the activity_message_center layout and holds typed references to its clear
 * button, top bar, tab strip, top-left image and view pager under a ConstraintLayout root. Both
 * inflate overloads pass the new tree to bind. bind needs all five children: it looks each one up
 * by id in a fixed order and stops at the first one missing. The tab layout and the FixedViewPager
 * are only handed back as fields, and no link between them is made here.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final RelativeLayout llTopLayout;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final ImageView topLeftImage;

  @NonNull
  public final FixedViewPager viewpager;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull RelativeLayout llTopLayout,
      @NonNull SmartTabLayout smartTabLayout, @NonNull ImageView topLeftImage,
      @NonNull FixedViewPager viewpager) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.llTopLayout = llTopLayout;
    this.smartTabLayout = smartTabLayout;
    this.topLeftImage = topLeftImage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned getRoot() view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_clear, ll_top_layout, smart_tab_layout, top_left_image, viewpager. For
   * example, if only viewpager is missing, the first four succeed and the exception names
   * viewpager.
   */
  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      RelativeLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.smart_tab_layout;
      SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.top_left_image;
      ImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all five children are found.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, btnClear, llTopLayout,
          smartTabLayout, topLeftImage, viewpager);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
