/*
 * Binds the tab item layout by inflating it straight into a required parent and then binding
 * against that parent. As a result, getRoot returns the parent the caller passed, not a view
 * belonging to the layout. Only one inflate variant exists, and it always attaches.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.MyLottieAnimationView;

import java.util.Objects;

public final class LayoutMainTabItemBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was passed to inflate, or whatever view
   * bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MyLottieAnimationView ivHometabIcon;

  @NonNull
  public final ImageView tabNew;

  @NonNull
  public final TextView tvHometabText;

  private LayoutMainTabItemBinding(@NonNull View rootView,
      @NonNull MyLottieAnimationView ivHometabIcon, @NonNull ImageView tabNew,
      @NonNull TextView tvHometabText) {
    this.rootView = rootView;
    this.ivHometabIcon = ivHometabIcon;
    this.tabNew = tabNew;
    this.tvHometabText = tvHometabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_hometab_icon;
      MyLottieAnimationView ivHometabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHometabIcon == null) {
        break missingId;
      }

      id = R.id.tab_new;
      ImageView tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.tv_hometab_text;
      TextView tvHometabText = ViewBindings.findChildViewById(rootView, id);
      if (tvHometabText == null) {
        break missingId;
      }

      // No cast is made here, so any View works as root as long as all three IDs are found below
      // it.
      return new LayoutMainTabItemBinding(rootView, ivHometabIcon, tabNew, tvHometabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches the inflated views to parent. Since bind then searches the
    // whole parent, if it already holds views with these IDs, whichever child holding an ID is
    // searched first is returned.
    inflater.inflate(R.layout.layout_main_tab_item, parent);
    return bind(parent);
  }
}
