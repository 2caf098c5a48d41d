/*
 * Binds a LinearLayout-rooted layout that holds three CheckBoxes, three ImageViews and three
 * RelativeLayouts, and exposes them as non-null fields. The inflate overloads create the view tree
 * and pass it to bind, which resolves nine child IDs in a fixed order before calling the private
 * constructor. The root is stored twice, as rootView behind getRoot and as the public root field,
 * and both refer to the same object. A missing child makes bind throw a NullPointerException that
 * names it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutModuleStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDark;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbSys;

  @NonNull
  public final ImageView imgDarkMode;

  @NonNull
  public final ImageView imgFollowSys;

  @NonNull
  public final ImageView imgLightMode;

  @NonNull
  public final RelativeLayout layoutDarkMode;

  @NonNull
  public final RelativeLayout layoutFollowSys;

  @NonNull
  public final RelativeLayout layoutLightMode;

  /**
   * Same instance as the value getRoot returns, typed as LinearLayout for direct field access.
   */
  @NonNull
  public final LinearLayout root;

  private LayoutModuleStyleLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDark,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbSys, @NonNull ImageView imgDarkMode,
      @NonNull ImageView imgFollowSys, @NonNull ImageView imgLightMode,
      @NonNull RelativeLayout layoutDarkMode, @NonNull RelativeLayout layoutFollowSys,
      @NonNull RelativeLayout layoutLightMode, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cbDark = cbDark;
    this.cbLight = cbLight;
    this.cbSys = cbSys;
    this.imgDarkMode = imgDarkMode;
    this.imgFollowSys = imgFollowSys;
    this.imgLightMode = imgLightMode;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutFollowSys = layoutFollowSys;
    this.layoutLightMode = layoutLightMode;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent there are no parent-derived layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params. The addView call
    // below does the single attachment when it is requested.
    View root = inflater.inflate(R.layout.layout_module_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleStyleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break id names exactly the view that
      // was not found. With cb_dark present and cb_light absent, the exception names cb_light.
      id = R.id.cb_dark;
      CheckBox cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_sys;
      CheckBox cbSys = ViewBindings.findChildViewById(rootView, id);
      if (cbSys == null) {
        break missingId;
      }

      id = R.id.img_dark_mode;
      ImageView imgDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (imgDarkMode == null) {
        break missingId;
      }

      id = R.id.img_follow_sys;
      ImageView imgFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowSys == null) {
        break missingId;
      }

      id = R.id.img_light_mode;
      ImageView imgLightMode = ViewBindings.findChildViewById(rootView, id);
      if (imgLightMode == null) {
        break missingId;
      }

      id = R.id.layout_dark_mode;
      RelativeLayout layoutDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layout_follow_sys;
      RelativeLayout layoutFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowSys == null) {
        break missingId;
      }

      id = R.id.layout_light_mode;
      RelativeLayout layoutLightMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightMode == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself. This cast and the one in the
      // constructor call both require a LinearLayout root and throw ClassCastException otherwise.
      LinearLayout root = (LinearLayout) rootView;

      return new LayoutModuleStyleLayoutBinding((LinearLayout) rootView, cbDark, cbLight, cbSys,
          imgDarkMode, imgFollowSys, imgLightMode, layoutDarkMode, layoutFollowSys, layoutLightMode,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
