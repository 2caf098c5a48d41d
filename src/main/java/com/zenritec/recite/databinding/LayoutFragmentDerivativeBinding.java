/*
 * Binds a layout rooted in a ConstraintLayout that holds a SimpleDerivativeView and two TextViews.
 * bind checks the required children in order: derivative_container, tv_more_info, then tv_search.
 * It stops at the first missing one and reports its resource name. The container field is not
 * looked up by id; it is the root itself, so container and getRoot refer to the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleDerivativeView;

public final class LayoutFragmentDerivativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDerivativeView derivativeContainer;

  /**
   * Same object as rootView; set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvSearch;

  private LayoutFragmentDerivativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDerivativeView derivativeContainer, @NonNull ConstraintLayout container,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.derivativeContainer = derivativeContainer;
    this.container = container;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDerivativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_derivative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDerivativeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.derivative_container;
      SimpleDerivativeView derivativeContainer = rootView.findViewById(id);
      if (derivativeContainer == null) {
        break missingId;
      }

      // The root needs no lookup here, but this cast throws ClassCastException if the root is not
      // a ConstraintLayout, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is reassigned before each lookup. If derivative_container and tv_more_info are found
      // but tv_search is missing, the thrown message names tv_search rather than an earlier view.
      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutFragmentDerivativeBinding((ConstraintLayout) rootView, derivativeContainer,
          container, tvMoreInfo, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
