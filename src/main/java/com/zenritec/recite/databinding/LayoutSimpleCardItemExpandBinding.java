/*
 * Wraps the layout_simple_card_item_expand layout in a holder exposing its LinearLayout root, the
 * nested llContainer LinearLayout and the tvItemExpand TextView. Both inflate overloads inflate
 * the layout and hand the root to bind. bind looks up each child by id, container first, and
 * returns the holder, or throws naming the first id it could not find.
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

import com.zenritec.recite.R;

public final class LayoutSimpleCardItemExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemExpand;

  private LayoutSimpleCardItemExpandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvItemExpand) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvItemExpand = tvItemExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value rather than the parent; attaching is a
    // separate step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_card_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each break leaves id at the lookup that failed. For example, with ll_container present and
      // tv_item_expand absent, the message names tv_item_expand.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_expand;
      TextView tvItemExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvItemExpand == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here.
      return new LayoutSimpleCardItemExpandBinding((LinearLayout) rootView, llContainer,
          tvItemExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
