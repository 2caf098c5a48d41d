/*
 * Wraps layout_home_act_banner, a ConstraintLayout root holding one CornerImageView. inflate
 * creates the tree and bind finds img inside it, throwing if it is absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.CornerImageView;

public final class LayoutHomeActBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView img;

  private LayoutHomeActBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout parameters from one until someone adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only attach; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_home_act_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActBannerBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if check takes the place of the labeled block used for
    // several lookups.
    int id = R.id.img;
    CornerImageView img = ViewBindings.findChildViewById(rootView, id);
    if (img == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutHomeActBannerBinding((ConstraintLayout) rootView, img);
  }
}
