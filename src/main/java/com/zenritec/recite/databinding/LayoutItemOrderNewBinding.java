/*
 * Binds the views of layout_item_order_new, which are inflated straight into a caller's parent
 * rather than under their own root, and keeps four required children in public final fields. Both
 * paths end in bind, which searches below the view it is given and either returns a binding with
 * every field set or throws, naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutItemOrderNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSelectedIcon;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llTvContainer;

  @NonNull
  public final TextView tv;

  private LayoutItemOrderNewBinding(@NonNull View rootView, @NonNull ImageView imgSelectedIcon,
      @NonNull ImageView iv, @NonNull LinearLayout llTvContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgSelectedIcon = imgSelectedIcon;
    this.iv = iv;
    this.llTvContainer = llTvContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if only tv is absent,
    // the first three succeed and the message names R.id.tv.
    missingId: {
      id = R.id.img_selected_icon;
      ImageView imgSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedIcon == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_tv_container;
      LinearLayout llTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTvContainer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutItemOrderNewBinding(rootView, imgSelectedIcon, iv, llTvContainer, tv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly to it, and parent itself
    // then becomes the root that getRoot returns.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_item_order_new, parent);
    return bind(parent);
  }
}
