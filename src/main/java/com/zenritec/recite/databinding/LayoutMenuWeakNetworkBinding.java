/*
 * Wraps the weak network menu layout, whose binding holds only its LinearLayout root because no
 * child views are looked up. inflate and bind follow the same path as the other bindings, without
 * a missing-id branch.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutMenuWeakNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMenuWeakNetworkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuWeakNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuWeakNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_weak_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuWeakNetworkBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-id path, so a null root is the only case checked,
    // and it fails with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root element is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new LayoutMenuWeakNetworkBinding((LinearLayout) rootView);
  }
}
