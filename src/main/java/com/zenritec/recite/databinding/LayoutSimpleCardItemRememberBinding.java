/*
 * Binds layout_simple_card_item_remember, whose LinearLayout root holds a container LinearLayout
 * and a TextView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * both children in a fixed order and builds the binding only when both exist; otherwise it throws
 * a NullPointerException that names the first missing id.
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

public final class LayoutSimpleCardItemRememberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvItemRemember;

  private LayoutSimpleCardItemRememberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvItemRemember) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvItemRemember = tvItemRemember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCardItemRememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCardItemRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it, so
    // adding is left to the attachToParent check.
    View root = inflater.inflate(R.layout.layout_simple_card_item_remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCardItemRememberBinding bind(@NonNull View rootView) {
    int id;
    // If ll_container is absent, the block exits before tv_item_remember is searched, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_remember;
      TextView tvItemRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemember == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind expects a view of that type and throws
      // ClassCastException for any other.
      return new LayoutSimpleCardItemRememberBinding((LinearLayout) rootView, llContainer,
          tvItemRemember);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
