/*
 * Binds the order item layout R.layout.layout_item_order_new2 by inflating it directly into a
 * parent the caller supplies, which then serves as the binding's root. inflate rejects a null
 * parent, adds the layout's views to it and calls bind on it. bind resolves img_selected_icon, iv,
 * ll_tv_container and tv in that order, and throws NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutItemOrderNew2Binding implements ViewBinding {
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

  private LayoutItemOrderNew2Binding(@NonNull View rootView,
      @NonNull ImageView imgSelectedIcon, @NonNull ImageView iv,
      @NonNull LinearLayout llTvContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgSelectedIcon = imgSelectedIcon;
    this.iv = iv;
    this.llTvContainer = llTvContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind. That view may hold other
    // children besides this layout's views.
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderNew2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent is non-null here, so the views are attached to it during inflation. The returned view
    // is ignored because bind works from parent.
    inflater.inflate(R.layout.layout_item_order_new2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemOrderNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // rootView is kept as a plain View with no cast, so any view holding these four ids can be
      // bound.
      return new LayoutItemOrderNew2Binding(rootView, imgSelectedIcon, iv, llTvContainer, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
