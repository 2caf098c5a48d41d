/*
 * Binds a layout holding a Fresco SimpleDraweeView tag image and a title TextView under a
 * LinearLayout root. The inflate overloads inflate the layout without attaching, optionally add it
 * to the parent, then hand the root to bind, which requires both children and throws on the first
 * one missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutTabItemMeaningCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTag;

  @NonNull
  public final TextView title;

  private LayoutTabItemMeaningCardBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemMeaningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemMeaningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root, not the parent, as the inflated
    // result.
    View root = inflater.inflate(R.layout.layout_tab_item_meaning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemMeaningCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The tag image is checked first, so when both views are absent the error names iv_tag, not
      // title.
      id = R.id.iv_tag;
      SimpleDraweeView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTabItemMeaningCardBinding((LinearLayout) rootView, ivTag, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it is only reached after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
